/*
 * GET request for the shop index with a 20-second timeout and no retries; the reply's data object
 * is mapped to AppShopIndexResult.
 */
package com.peltavel.zjdj.http.request;

import com.android.volley.Response;
import com.peltavel.zjdj.app.Api;
import com.peltavel.zjdj.http.response.AppShopIndexResult;

public class AppShopIndexRequest extends BaseRequest<AppShopIndexResult> {
    public AppShopIndexRequest(Response.Listener<AppShopIndexResult> listener,
                               Response.ErrorListener errorListener) {
        super(Api.getAppShopIndexUrl(), AppShopIndexResult.class, listener, errorListener);
    }
}
