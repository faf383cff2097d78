/*
 * POST request that sends the given password form params; on success, the X-Auth-Token header of
 * the reply replaces the stored token.
 */
package com.peltavel.zjdj.http.request;

import com.android.volley.Response;
import com.peltavel.zjdj.app.Api;
import com.peltavel.zjdj.http.response.BaseResult;

import java.util.Map;

public class EditPasswordRequest extends BaseUpdateTokenRequest<BaseResult> {
    public EditPasswordRequest(Map<String, String> params, Response.Listener<BaseResult> listener,
                               Response.ErrorListener errorListener) {
        super(Api.getEditPasswordUrl(), BaseResult.class, params, listener, errorListener);
    }
}
