/*
 * Builds a logout request with no parameter map and no query string; only the two listeners are
 * supplied, and the reply is read as BaseResult.
 */
package com.peltavel.zjdj.http.request;

import com.android.volley.Response;
import com.peltavel.zjdj.app.Api;
import com.peltavel.zjdj.http.response.BaseResult;

public class LogoutRequest extends BaseRequest<BaseResult> {

    public LogoutRequest(Response.Listener<BaseResult> listener, Response.ErrorListener errorListener) {
        super(Api.getLogoutUrl(), BaseResult.class, listener, errorListener);
    }
}
