/*
 * Posts to the verify-code URL with the code as a final path segment, so code "1234" targets
 * ".../1234", and reads the reply as VerifyCodeResult.
 */
package com.peltavel.zjdj.http.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.peltavel.zjdj.app.Api;
import com.peltavel.zjdj.http.response.VerifyCodeResult;

public class VerifyCodeReq extends BaseRequest<VerifyCodeResult> {
    public VerifyCodeReq(String code, Response.Listener<VerifyCodeResult> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, Api.getVerifyCodeUrl() + "/" + code, VerifyCodeResult.class, null, null, listener, errorListener);
    }

    /**
     * Volley's queue takes higher-priority requests first, so this request is dispatched ahead of
     * NORMAL-priority requests waiting in the same queue.
     */
    @Override
    public Request.Priority getPriority() {
        return Request.Priority.IMMEDIATE;//最高级，马上返回结果，不用等待
    }
}
