/*
 * POST request that sends the reset form params; on success, the reply's X-Auth-Token header
 * becomes the stored token used by later requests.
 */
package com.peltavel.zjdj.http.request;

import com.android.volley.Response;
import com.peltavel.zjdj.app.Api;
import com.peltavel.zjdj.http.response.BaseResult;

import java.util.Map;

public class ForgetPasswordReq extends BaseUpdateTokenRequest<BaseResult> {
    public ForgetPasswordReq(Map<String, String> param, Response.Listener<BaseResult> listener,
                             Response.ErrorListener errorListener) {
        super(Api.getForgetPasswordUrl(), BaseResult.class, param, listener, errorListener);
    }
}
