/*
 * Calls the order-delivery URL with the order id as its only query parameter, so orderId 15
 * appends "?order_id=15"; the reply is read as BaseResult.
 */
package com.peltavel.zjdj.http.request;

import com.android.volley.Response;
import com.peltavel.zjdj.app.Api;
import com.peltavel.zjdj.http.response.BaseResult;

public class OrderDeliveryRequest extends BaseRequest<BaseResult> {

    public OrderDeliveryRequest(int orderId, Response.Listener<BaseResult> listener, Response.ErrorListener errorListener) {
        super(Api.getOrderDeliveryUrl() + "?order_id=" + orderId, BaseResult.class, listener, errorListener);
    }
}
