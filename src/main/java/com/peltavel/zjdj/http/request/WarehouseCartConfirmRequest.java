/*
 * Sends the caller's parameter map to the warehouse cart-confirm URL through BaseRequest, with no
 * query string added, and parses the reply as WarehouseCartConfirmResult for the listener.
 */
package com.peltavel.zjdj.http.request;

import com.android.volley.Response;
import com.peltavel.zjdj.app.Api;
import com.peltavel.zjdj.http.response.WarehouseCartConfirmResult;

import java.util.Map;

public class WarehouseCartConfirmRequest extends BaseRequest<WarehouseCartConfirmResult> {

    public WarehouseCartConfirmRequest(Map<String, String> param, Response.Listener<WarehouseCartConfirmResult> listener, Response.ErrorListener errorListener) {
        super(Api.getWarehouseCartConfirmUrl(), WarehouseCartConfirmResult.class, param, listener, errorListener);
    }
}
