/*
 * Builds a login request that sends the caller's parameter map to the login URL through
 * BaseUpdateTokenRequest rather than BaseRequest, and reads the reply as LoginResult.
 */
package com.peltavel.zjdj.http.request;

import com.android.volley.Response;
import com.peltavel.zjdj.app.Api;
import com.peltavel.zjdj.http.response.LoginResult;

import java.util.Map;

public class LoginRequest extends BaseUpdateTokenRequest<LoginResult> {

    public LoginRequest(Map<String, String> param, Response.Listener<LoginResult> listener, Response.ErrorListener errorListener) {
        super(Api.getLoginUrl(), LoginResult.class, param, listener, errorListener);
    }

}
