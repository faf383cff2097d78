/*
 * Fetches shop card data for an integer type passed as the only query parameter, so type 3 appends
 * "?type=3"; the reply is ShopCardResult.
 */
package com.peltavel.zjdj.http.request;

import com.android.volley.Response;
import com.peltavel.zjdj.app.Api;
import com.peltavel.zjdj.http.response.ShopCardResult;

public class ShopCardRequest extends BaseRequest<ShopCardResult> {

    public ShopCardRequest(int type, Response.Listener<ShopCardResult> listener, Response.ErrorListener errorListener) {
        super(Api.getShopCardUrl() + "?type=" + type, ShopCardResult.class, listener, errorListener);
    }
}
