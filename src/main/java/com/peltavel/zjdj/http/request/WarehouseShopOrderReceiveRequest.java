/*
 * Calls the warehouse shop order-receive URL with the order id in the query string, so orderId 15
 * appends "?order_id=15"; the reply is read as BaseResult.
 */
package com.peltavel.zjdj.http.request;

import com.android.volley.Response;
import com.peltavel.zjdj.app.Api;
import com.peltavel.zjdj.http.response.BaseResult;

public class WarehouseShopOrderReceiveRequest extends BaseRequest<BaseResult> {

    public WarehouseShopOrderReceiveRequest(int orderId, Response.Listener<BaseResult> listener, Response.ErrorListener errorListener) {
        super(Api.getWarehouseShopOrderReceiveUrl() + "?order_id=" + orderId, BaseResult.class, listener, errorListener);
    }
}
