/*
 * GET request for one product by goods_id, e.g. 9 appends "?goods_id=9"; the reply's data object
 * is mapped to GoodsDetailResult.
 */
package com.peltavel.zjdj.http.request;

import com.android.volley.Response;
import com.peltavel.zjdj.app.Api;
import com.peltavel.zjdj.http.response.GoodsDetailResult;

public class GoodsDetailRequest extends BaseRequest<GoodsDetailResult> {
    public GoodsDetailRequest(int goodsId, Response.Listener<GoodsDetailResult> listener, Response.ErrorListener errorListener) {
        super(Api.getGoodsDetailUrl() +
                "?goods_id=" + goodsId, GoodsDetailResult.class, listener, errorListener);
    }
}
