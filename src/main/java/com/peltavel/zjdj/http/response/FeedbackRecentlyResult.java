/*
 * Same shape as the feedback index response: feedback entries plus a flag saying whether more
 * remain.
 */
package com.peltavel.zjdj.http.response;

import com.peltavel.zjdj.model.FeedbackDetail;

import java.util.List;

public class FeedbackRecentlyResult extends BaseResult {
    public List<FeedbackDetail> feedback;
    public boolean is_have_more;
}
