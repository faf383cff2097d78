/*
 * Fetches warehouse goods for one category through BaseListDataRequest; category id and limit form
 * the query string, so categoryId 5 and limit 20 append "?category_id=5&limit=20".
 */
package com.peltavel.zjdj.http.request;

import com.android.volley.Response;
import com.peltavel.zjdj.app.Api;
import com.peltavel.zjdj.http.response.WarehouseGoodsListResult;

public class WarehouseGoodsListRequest extends BaseListDataRequest<WarehouseGoodsListResult> {

    public WarehouseGoodsListRequest(int categoryId, int limit, Response.Listener<WarehouseGoodsListResult> listener, Response.ErrorListener errorListener) {
        super(Api.getWarehouseGoodsListUrl() + "?category_id=" + categoryId + "&limit=" + limit, WarehouseGoodsListResult.class, listener, errorListener);
    }
}
