/*
 * GET request for goods categories with a 20-second timeout; the whole reply object, not its data
 * field, is mapped to GoodsCategoryResult.
 */
package com.peltavel.zjdj.http.request;

import com.android.volley.Response;
import com.peltavel.zjdj.app.Api;
import com.peltavel.zjdj.http.response.GoodsCategoryResult;

public class GoodsCategoryRequest extends BaseListDataRequest<GoodsCategoryResult> {
    public GoodsCategoryRequest(Response.Listener<GoodsCategoryResult> listener,
                                Response.ErrorListener errorListener) {
        super(Api.getGoodsCategoryUrl(), GoodsCategoryResult.class, listener, errorListener);
    }
}
