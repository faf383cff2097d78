/*
 * Response wrapping the list of goods categories under its data field.
 */
package com.peltavel.zjdj.http.response;

import com.peltavel.zjdj.model.GoodsCategoryListItem;

import java.util.List;

public class GoodsCategoryResult extends BaseResult {
    public List<GoodsCategoryListItem> data;
}
