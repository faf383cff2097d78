/*
 * Asks the order-status URL for an OrderStatusResult, with no parameter map and no query string,
 * using only the two listeners.
 */
package com.peltavel.zjdj.http.request;

import com.android.volley.Response;
import com.peltavel.zjdj.app.Api;
import com.peltavel.zjdj.http.response.OrderStatusResult;

public class OrderStatusRequest extends BaseRequest<OrderStatusResult> {
    public OrderStatusRequest(Response.Listener<OrderStatusResult> listener, Response.ErrorListener errorListener) {
        super(Api.getOrderStatusUrl(), OrderStatusResult.class, listener, errorListener);
    }
}
