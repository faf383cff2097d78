/*
 * Sends a device token to the register-push URL as the deviceToken query parameter, appended as
 * given with no encoding step here; the reply is BaseResult.
 */
package com.peltavel.zjdj.http.request;

import com.android.volley.Response;
import com.peltavel.zjdj.app.Api;
import com.peltavel.zjdj.http.response.BaseResult;

public class RegisterPushRequest extends BaseRequest<BaseResult> {

    public RegisterPushRequest(String deviceToken, Response.Listener<BaseResult> listener, Response.ErrorListener errorListener) {
        super(Api.getRegisterPushUrl() + "?deviceToken=" + deviceToken, BaseResult.class, listener, errorListener);
    }
}
