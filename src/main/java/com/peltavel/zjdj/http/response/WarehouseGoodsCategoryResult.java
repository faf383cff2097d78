/*
 * Response wrapping the list of warehouse goods categories under its data field.
 */
package com.peltavel.zjdj.http.response;

import com.peltavel.zjdj.model.WarehouseGoodsCategory;

import java.util.List;

public class WarehouseGoodsCategoryResult extends BaseResult {
    public List<WarehouseGoodsCategory> data;
}
