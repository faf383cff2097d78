/*
 * Sends the caller's parameter map to the set-pay-password URL through BaseRequest; the URL has no
 * query string, and the reply is read as BaseResult.
 */
package com.peltavel.zjdj.http.request;

import com.android.volley.Response;
import com.peltavel.zjdj.app.Api;
import com.peltavel.zjdj.http.response.BaseResult;

import java.util.Map;

public class SetPayPasswordReq extends BaseRequest<BaseResult> {

    public SetPayPasswordReq(Map<String, String> param, Response.Listener<BaseResult> listener, Response.ErrorListener errorListener) {
        super(Api.getSetPayPasswordUrl(), BaseResult.class, param, listener, errorListener);
    }

}
