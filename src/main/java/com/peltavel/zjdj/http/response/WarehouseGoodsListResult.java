/*
 * Response listing warehouse goods; the same detail type also fills the cart view.
 */
package com.peltavel.zjdj.http.response;

import com.peltavel.zjdj.model.WarehouseGoodsDetail;

import java.util.List;

public class WarehouseGoodsListResult extends BaseResult {
    public List<WarehouseGoodsDetail> data;
}
