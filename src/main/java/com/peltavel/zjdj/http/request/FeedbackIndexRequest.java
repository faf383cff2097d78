/*
 * GET request for one feedback entry with its id as a path segment, e.g. id 7 appends "/7"; data
 * is mapped to FeedbackIndexResult.
 */
package com.peltavel.zjdj.http.request;

import com.android.volley.Response;
import com.peltavel.zjdj.app.Api;
import com.peltavel.zjdj.http.response.FeedbackIndexResult;

public class FeedbackIndexRequest extends BaseRequest<FeedbackIndexResult> {
    public FeedbackIndexRequest(long feedback_id, Response.Listener<FeedbackIndexResult> listener, Response.ErrorListener errorListener) {
        super(Api.getFeedbackIndexUrl() + "/" + feedback_id, FeedbackIndexResult.class, listener, errorListener);
    }
}
