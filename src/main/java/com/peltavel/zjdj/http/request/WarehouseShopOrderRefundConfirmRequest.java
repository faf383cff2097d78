/*
 * Sends the caller's parameter map to the warehouse shop order refund-confirm URL through
 * BaseRequest, with no query string added, and reads the reply as a plain BaseResult.
 */
package com.peltavel.zjdj.http.request;

import com.android.volley.Response;
import com.peltavel.zjdj.app.Api;
import com.peltavel.zjdj.http.response.BaseResult;

import java.util.Map;

public class WarehouseShopOrderRefundConfirmRequest extends BaseRequest<BaseResult> {

    public WarehouseShopOrderRefundConfirmRequest(Map<String, String> param, Response.Listener<BaseResult> listener, Response.ErrorListener errorListener) {
        super(Api.getWarehouseShopOrderRefundConfirmUrl(), BaseResult.class, param, listener, errorListener);
    }
}
