package com.peltavel.zjdj.http.request;

import com.android.volley.Response;
import com.peltavel.zjdj.app.Api;
import com.peltavel.zjdj.http.response.WarehouseCartViewResult;

public class WarehouseCartViewRequest extends BaseRequest<WarehouseCartViewResult> {
    /**
     * Candidate type values; the constructor accepts any int.
     */
    public static int TYPE_ONE = 1;
    public static int TYPE_TWO = 2;

    public WarehouseCartViewRequest(int type, Response.Listener<WarehouseCartViewResult> listener, Response.ErrorListener errorListener) {
        // TYPE_TWO sends "?type=2".
        super(Api.getWarehouseCartViewUrl() + "?type=" + type, WarehouseCartViewResult.class, listener, errorListener);
    }
}
