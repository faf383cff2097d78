/*
 * Requests the warehouse shop order list through BaseListDataRequest with type, limit and search
 * as query parameters; only search is URL-encoded, so "a b" is sent as "a+b".
 */
package com.peltavel.zjdj.http.request;

import com.android.volley.Response;
import com.peltavel.zjdj.app.Api;
import com.peltavel.zjdj.http.response.WareHouseShopOrderListResult;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class WareHouseShopOrderListRequest extends BaseListDataRequest<WareHouseShopOrderListResult> {

    /**
     * The checked UnsupportedEncodingException comes from URLEncoder.encode; every Java platform
     * must support UTF-8, so it is not expected here in practice.
     */
    public WareHouseShopOrderListRequest(String type, String limit, String search, Response.Listener<WareHouseShopOrderListResult> listener, Response.ErrorListener errorListener) throws UnsupportedEncodingException {
        super(Api.getWarehouseShopOrderListUrl() + "?type=" + type + "&limit=" + limit + "&search=" + URLEncoder.encode(search,"utf-8"), WareHouseShopOrderListResult.class, listener, errorListener);
    }
}
