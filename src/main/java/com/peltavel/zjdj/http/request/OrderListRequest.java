/*
 * Fetches a page of orders through BaseListDataRequest; type, limit and date become query
 * parameters in that order, so limit 20 puts "&limit=20" between the type and the search text.
 */
package com.peltavel.zjdj.http.request;

import com.android.volley.Response;
import com.peltavel.zjdj.app.Api;
import com.peltavel.zjdj.http.response.OrderListResult;

public class OrderListRequest extends BaseListDataRequest<OrderListResult> {

    public OrderListRequest(String type, int limit,String date, Response.Listener<OrderListResult> listener, Response.ErrorListener errorListener) {
        super(Api.getOrderListUrl() + "?type=" + type + "&limit="+limit+"&search=" + date, OrderListResult.class, listener, errorListener);
    }
}
