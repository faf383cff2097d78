/*
 * Response wrapping the list of shop types under its data field.
 */
package com.peltavel.zjdj.http.response;

import com.peltavel.zjdj.model.ShopTypeListItem;

import java.util.List;

public class ShopTypeResult extends BaseResult {
    public List<ShopTypeListItem> data;
}
