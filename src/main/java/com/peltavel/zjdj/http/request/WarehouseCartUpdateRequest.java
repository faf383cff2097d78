/*
 * Updates one cart line by putting goods id and quantity into the query string, so goodsId 7 and
 * quantity 2 append "?goods_id=7&quantity=2"; the reply is BaseResult.
 */
package com.peltavel.zjdj.http.request;

import com.android.volley.Response;
import com.peltavel.zjdj.app.Api;
import com.peltavel.zjdj.http.response.BaseResult;

public class WarehouseCartUpdateRequest extends BaseRequest<BaseResult> {

    public WarehouseCartUpdateRequest(int goodsId, int quantity, Response.Listener<BaseResult> listener, Response.ErrorListener errorListener) {
        super(Api.getWarehouseCartUpdateUrl() + "?goods_id=" + goodsId + "&quantity=" + quantity, BaseResult.class, listener, errorListener);
    }
}
