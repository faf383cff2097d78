/*
 * Response for the warehouse cart: each goods entry with its cart quantity, plus the overall
 * totals.
 */
package com.peltavel.zjdj.http.response;

import com.peltavel.zjdj.model.WarehouseCartStat;
import com.peltavel.zjdj.model.WarehouseGoodsDetail;

import java.util.List;

public class WarehouseCartViewResult extends BaseResult {
    public List<WarehouseGoodsDetail> goods;
    public WarehouseCartStat stat;
}
