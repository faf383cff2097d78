/*
 * Posts feedback by passing the caller's parameter map unchanged to BaseRequest along with the
 * send-feedback URL, and reads the reply as BaseResult.
 */
package com.peltavel.zjdj.http.request;

import com.android.volley.Response;
import com.peltavel.zjdj.app.Api;
import com.peltavel.zjdj.http.response.BaseResult;

import java.util.Map;

public class SendFeedbackReq extends BaseRequest<BaseResult> {

    public SendFeedbackReq(Map<String, String> param, Response.Listener<BaseResult> listener, Response.ErrorListener errorListener) {
        super(Api.getSendFeedbackUrl(), BaseResult.class, param, listener, errorListener);
    }
}
