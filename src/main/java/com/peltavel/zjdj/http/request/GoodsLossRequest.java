/*
 * Sends goods_id and quantity as query parameters of a GET request built through the parameterless
 * constructor; the reply is mapped to BaseResult.
 */
package com.peltavel.zjdj.http.request;

import com.android.volley.Response;
import com.peltavel.zjdj.app.Api;
import com.peltavel.zjdj.http.response.BaseResult;

public class GoodsLossRequest extends BaseRequest<BaseResult> {
    public GoodsLossRequest(int goodId, int quantity, Response.Listener<BaseResult> listener,
                            Response.ErrorListener errorListener) {
        super(Api.getGoodsLossUrl() + "?goods_id=" + goodId + "&quantity=" + quantity, BaseResult.class,
                listener, errorListener);
    }
}
