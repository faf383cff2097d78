/*
 * GET request for goods by type, category and limit, e.g. 1, 5 and 20 append
 * "?type=1&category_id=5&limit=20"; the whole reply maps to GoodsListResult.
 */
package com.peltavel.zjdj.http.request;

import com.android.volley.Response;
import com.peltavel.zjdj.app.Api;
import com.peltavel.zjdj.http.response.GoodsListResult;

public class GoodsListRequest extends BaseListDataRequest<GoodsListResult> {
    public GoodsListRequest(int type, int sub_category, int limit, Response.Listener<GoodsListResult> listener,
                            Response.ErrorListener errorListener) {
        super(Api.getGoodsListUrl() + "?type=" + type + "&category_id=" + sub_category + "&limit=" + limit,
                GoodsListResult.class, listener, errorListener);
    }
}
