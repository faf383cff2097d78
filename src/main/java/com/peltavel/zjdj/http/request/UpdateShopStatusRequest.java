/*
 * Sends the caller's parameter map to the update-shop-status URL through BaseRequest, adding
 * nothing to the URL, and reads the reply as a plain BaseResult.
 */
package com.peltavel.zjdj.http.request;

import com.android.volley.Response;
import com.peltavel.zjdj.app.Api;
import com.peltavel.zjdj.http.response.BaseResult;

import java.util.Map;

public class UpdateShopStatusRequest extends BaseRequest<BaseResult> {

    public UpdateShopStatusRequest(Map<String, String> param, Response.Listener<BaseResult> listener, Response.ErrorListener errorListener) {
        super(Api.getUpdateShopStatusUrl(), BaseResult.class, param, listener, errorListener);
    }
}
