/*
 * Sends the caller's parameter map to the shop-info-update URL through BaseRequest, with no query
 * string added, and reads the reply as BaseResult.
 */
package com.peltavel.zjdj.http.request;

import com.android.volley.Response;
import com.peltavel.zjdj.app.Api;
import com.peltavel.zjdj.http.response.BaseResult;

import java.util.Map;

public class ShopInfoUpdateRequest extends BaseRequest<BaseResult> {

    public ShopInfoUpdateRequest(Map<String, String> params, Response.Listener<BaseResult> listener, Response.ErrorListener errorListener) {
        super(Api.getShopInfoUpdateUrl(), BaseResult.class, params, listener, errorListener);
    }
}
