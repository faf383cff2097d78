/*
 * Fetches shop types through BaseListDataRequest rather than BaseRequest, with no parameters or
 * query string, parsing the reply as ShopTypeResult.
 */
package com.peltavel.zjdj.http.request;

import com.android.volley.Response;
import com.peltavel.zjdj.app.Api;
import com.peltavel.zjdj.http.response.ShopTypeResult;

public class ShopTypeRequest extends BaseListDataRequest<ShopTypeResult> {


    public ShopTypeRequest(Response.Listener<ShopTypeResult> listener, Response.ErrorListener errorListener) {
        super(Api.getShopTypeUrl(), ShopTypeResult.class, listener, errorListener);

    }

}
