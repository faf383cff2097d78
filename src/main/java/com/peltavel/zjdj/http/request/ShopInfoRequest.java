/*
 * Fetches the shop's information from the shop-info URL with no parameters or query string,
 * parsing the reply as ShopInfoResult.
 */
package com.peltavel.zjdj.http.request;

import com.android.volley.Response;
import com.peltavel.zjdj.app.Api;
import com.peltavel.zjdj.http.response.ShopInfoResult;

public class ShopInfoRequest extends BaseRequest<ShopInfoResult> {
    public ShopInfoRequest(Response.Listener<ShopInfoResult> listener, Response.ErrorListener errorListener) {
        super(Api.getShopInfoUrl(), ShopInfoResult.class, listener, errorListener);
    }
}
