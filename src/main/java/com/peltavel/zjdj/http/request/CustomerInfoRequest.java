/*
 * GET request for one customer by uid, e.g. id 42 appends "?uid=42"; the reply's data object is
 * mapped to CustomerInfoResult.
 */
package com.peltavel.zjdj.http.request;

import com.android.volley.Response;
import com.peltavel.zjdj.app.Api;
import com.peltavel.zjdj.http.response.CustomerInfoResult;

public class CustomerInfoRequest extends BaseRequest<CustomerInfoResult> {
    public CustomerInfoRequest(int customerId, Response.Listener<CustomerInfoResult> listener,
                               Response.ErrorListener errorListener) {
        super(Api.getCustomerInfoUrl() + "?uid=" + customerId, CustomerInfoResult.class,
                listener, errorListener);
    }
}
