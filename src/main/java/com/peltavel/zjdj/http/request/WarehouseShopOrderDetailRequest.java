/*
 * Fetches one warehouse shop order's details by appending the string id as given, so orderId "88"
 * yields "?order_id=88", and parsing the reply as WarehouseOrderDetailResult.
 */
package com.peltavel.zjdj.http.request;

import com.android.volley.Response;
import com.peltavel.zjdj.app.Api;
import com.peltavel.zjdj.http.response.WarehouseOrderDetailResult;

public class WarehouseShopOrderDetailRequest extends BaseRequest<WarehouseOrderDetailResult> {

    public WarehouseShopOrderDetailRequest(String orderId, Response.Listener<WarehouseOrderDetailResult> listener, Response.ErrorListener errorListener) {
        super(Api.getWarehouseShopOrderDetailUrl() + "?order_id=" + orderId, WarehouseOrderDetailResult.class, listener, errorListener);
    }

}
