/*
 * Sends the caller's parameter map to the order-cancel-confirm URL through BaseRequest and reads
 * the reply as a plain BaseResult; the URL itself carries no query string.
 */
package com.peltavel.zjdj.http.request;

import com.android.volley.Response;
import com.peltavel.zjdj.app.Api;
import com.peltavel.zjdj.http.response.BaseResult;

import java.util.Map;

public class OrderCancelConfirmRequest extends BaseRequest<BaseResult> {

    public OrderCancelConfirmRequest(Map<String, String> param, Response.Listener<BaseResult> listener, Response.ErrorListener errorListener) {
        super(Api.getOrderCancelConfirmUrl(), BaseResult.class, param, listener, errorListener);
    }
}
