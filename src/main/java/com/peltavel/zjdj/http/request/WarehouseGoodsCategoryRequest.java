/*
 * Fetches warehouse goods categories through BaseListDataRequest rather than BaseRequest, with no
 * parameters or query string, and parses the reply as WarehouseGoodsCategoryResult.
 */
package com.peltavel.zjdj.http.request;

import com.android.volley.Response;
import com.peltavel.zjdj.app.Api;
import com.peltavel.zjdj.http.response.WarehouseGoodsCategoryResult;

public class WarehouseGoodsCategoryRequest extends BaseListDataRequest<WarehouseGoodsCategoryResult> {

    public WarehouseGoodsCategoryRequest(Response.Listener<WarehouseGoodsCategoryResult> listener, Response.ErrorListener errorListener) {
        super(Api.getWarehouseGoodsCategoryUrl(), WarehouseGoodsCategoryResult.class, listener, errorListener);

    }

}
