/*
 * Asks the warehouse shop order-status URL for a WarehouseShopOrderStatusResult, sending no
 * parameter map and no query string, and using only the two listeners.
 */
package com.peltavel.zjdj.http.request;

import com.android.volley.Response;
import com.peltavel.zjdj.app.Api;
import com.peltavel.zjdj.http.response.WarehouseShopOrderStatusResult;

public class WarehouseShopOrderStatusRequest extends BaseRequest<WarehouseShopOrderStatusResult> {
    public WarehouseShopOrderStatusRequest(Response.Listener<WarehouseShopOrderStatusResult> listener, Response.ErrorListener errorListener) {
        super(Api.getWarehouseShopOrderStatusUrl(), WarehouseShopOrderStatusResult.class, listener, errorListener);
    }
}
