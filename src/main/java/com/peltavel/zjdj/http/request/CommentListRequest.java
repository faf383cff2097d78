/*
 * GET request for comments filtered by status, e.g. status 2 appends "?status=2"; the whole reply,
 * not its data, is mapped to CommentListResult.
 */
package com.peltavel.zjdj.http.request;

import com.android.volley.Response;
import com.peltavel.zjdj.app.Api;
import com.peltavel.zjdj.http.response.CommentListResult;

public class CommentListRequest extends BaseListDataRequest<CommentListResult> {

    public CommentListRequest(int comment_status, Response.Listener<CommentListResult> listener,
                              Response.ErrorListener errorListener) {
        super(Api.getCommentListUrl() + "?status=" + comment_status, CommentListResult.class, listener, errorListener);
    }
}
