/*
 * GET request for recent feedback from start_time, with size sent as page_size; e.g. 1000 and 20
 * append "?start_time=1000&page_size=20", and data maps to FeedbackRecentlyResult.
 */
package com.peltavel.zjdj.http.request;

import com.android.volley.Response;
import com.peltavel.zjdj.app.Api;
import com.peltavel.zjdj.http.response.FeedbackRecentlyResult;

public class FeedbackRecentlyRequest extends BaseRequest<FeedbackRecentlyResult> {
    public FeedbackRecentlyRequest(long start_time, int size, Response.Listener<FeedbackRecentlyResult> listener,
                                   Response.ErrorListener errorListener) {
        super(Api.getFeedbackRecentlyUrl() + "?start_time=" + start_time + "&page_size=" + size,
                FeedbackRecentlyResult.class, listener, errorListener);
    }
}
