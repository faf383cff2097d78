/*
 * Response with a page of feedback entries and a flag saying whether more remain.
 */
package com.peltavel.zjdj.http.response;

import com.peltavel.zjdj.model.FeedbackDetail;

import java.util.List;

public class FeedbackIndexResult extends BaseResult {

    public List<FeedbackDetail> feedback;
    public boolean is_have_more;
}
