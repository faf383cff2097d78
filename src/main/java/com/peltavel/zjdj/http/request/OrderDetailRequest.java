/*
 * Fetches one order's details by appending the string id as given, so id "88" yields
 * "?order_id=88", and parsing the reply as OrderDetailResult.
 */
package com.peltavel.zjdj.http.request;

import com.android.volley.Response;
import com.peltavel.zjdj.app.Api;
import com.peltavel.zjdj.http.response.OrderDetailResult;

public class OrderDetailRequest extends BaseRequest<OrderDetailResult> {

    public OrderDetailRequest(String id, Response.Listener<OrderDetailResult> listener, Response.ErrorListener errorListener) {
        super(Api.getOrderDetailUrl() + "?order_id=" + id, OrderDetailResult.class, listener, errorListener);
    }

}
