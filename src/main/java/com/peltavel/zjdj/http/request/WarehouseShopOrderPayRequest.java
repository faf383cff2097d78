/*
 * Sends the caller's parameter map to the warehouse shop order-pay URL through BaseRequest, adding
 * nothing to the URL, and parses the reply as WarehouseShopOrderPayResult for the listener.
 */
package com.peltavel.zjdj.http.request;

import com.android.volley.Response;
import com.peltavel.zjdj.app.Api;
import com.peltavel.zjdj.http.response.WarehouseShopOrderPayResult;

import java.util.Map;

public class WarehouseShopOrderPayRequest extends BaseRequest<WarehouseShopOrderPayResult> {

    public WarehouseShopOrderPayRequest(Map<String, String> param, Response.Listener<WarehouseShopOrderPayResult> listener, Response.ErrorListener errorListener) {
        super(Api.getWarehouseShopOrderPayUrl(), WarehouseShopOrderPayResult.class, param, listener, errorListener);
    }

}
