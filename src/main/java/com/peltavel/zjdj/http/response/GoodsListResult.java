/*
 * Response wrapping a list of retail goods items under its data field.
 */
package com.peltavel.zjdj.http.response;

import com.peltavel.zjdj.model.GoodsListItem;

import java.util.List;

public class GoodsListResult extends BaseResult {
    public List<GoodsListItem> data;
}
