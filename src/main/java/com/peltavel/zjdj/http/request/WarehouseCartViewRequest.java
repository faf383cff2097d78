package com.peltavel.zjdj.http.request;

import com.android.volley.Response;
import com.peltavel.zjdj.app.Api;
import com.peltavel.zjdj.http.response.WarehouseCartViewResult;

public class WarehouseCartViewRequest extends BaseRequest<WarehouseCartViewResult> {
    /**
     * Candidate type values; the constructor accepts any int. TYPE_STAT asks for the cart's totals
     * only, TYPE_STAT_AND_GOODS for the totals and the goods in the cart.
     */
    public static int TYPE_STAT = 1;
    public static int TYPE_STAT_AND_GOODS = 2;

    public WarehouseCartViewRequest(int type, Response.Listener<WarehouseCartViewResult> listener, Response.ErrorListener errorListener) {
        // TYPE_STAT_AND_GOODS sends "?type=2".
        super(Api.getWarehouseCartViewUrl() + "?type=" + type, WarehouseCartViewResult.class, listener, errorListener);
    }
}
