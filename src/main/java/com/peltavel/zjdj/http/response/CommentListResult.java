/*
 * Response wrapping a list of comment items under its data field.
 */
package com.peltavel.zjdj.http.response;

import com.peltavel.zjdj.model.CommentListItem;

import java.util.List;

public class CommentListResult extends BaseResult {

    public List<CommentListItem> data;
}
