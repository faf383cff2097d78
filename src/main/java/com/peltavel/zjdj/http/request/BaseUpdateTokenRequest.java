/*
 * POST request base whose successful replies carry a new auth token in the X-Auth-Token header.
 * The token is stored through Login.setToken, and later requests then send it as their cookie.
 * Parsing and error handling are those of BaseRequest, and failed replies leave the stored token
 * unchanged.
 */
package com.peltavel.zjdj.http.request;

import android.text.TextUtils;
import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.peltavel.zjdj.app.Login;
import com.peltavel.zjdj.http.response.BaseResult;

import java.util.Map;

public class BaseUpdateTokenRequest<T extends BaseResult> extends BaseRequest<T> {
    public BaseUpdateTokenRequest(String url, Class<T> responseClass, Map<String, String> params, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(url, responseClass, params, listener, errorListener);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        final Response<T> originResponse = super.parseNetworkResponse(response);

        if (originResponse.isSuccess()) {
            // 更新token
            String authToken = response.headers.get("X-Auth-Token");
            // A missing or empty header is only logged, and the stored token stays as it was.
            if (TextUtils.isEmpty(authToken)) {
                VolleyLog.e("No token in updateToken Response ");
            } else {
                Log.i("AuthToken", "Success read authToken");
                Login.setToken(authToken);
            }

            VolleyLog.d("X-Auth-Token after req which update token present: %s", !TextUtils.isEmpty(authToken));
        }
        return originResponse;
    }

    @Override
    public Priority getPriority() {
        // IMMEDIATE puts this request ahead of lower-priority requests waiting in the Volley
        // queue.
        return Priority.IMMEDIATE;
    }
}
