/*
 * Requests refund data for one warehouse shop order by putting the id in the query string, so
 * orderId 15 appends "?order_id=15"; the reply is parsed as WarehouseShopOrderRefundResult.
 */
package com.peltavel.zjdj.http.request;

import com.android.volley.Response;
import com.peltavel.zjdj.app.Api;
import com.peltavel.zjdj.http.response.WarehouseShopOrderRefundResult;

public class WarehouseShopOrderRefundRequest extends BaseRequest<WarehouseShopOrderRefundResult> {

    public WarehouseShopOrderRefundRequest(int orderId, Response.Listener<WarehouseShopOrderRefundResult> listener, Response.ErrorListener errorListener) {
        super(Api.getWarehouseShopOrderRefundUrl() + "?order_id=" + orderId, WarehouseShopOrderRefundResult.class, listener, errorListener);
    }

}
