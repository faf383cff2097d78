/*
 * Response wrapping a list of warehouse shop order items under its data field.
 */
package com.peltavel.zjdj.http.response;

import com.peltavel.zjdj.model.WareHouseShopOrderListItem;

import java.util.List;

public class WareHouseShopOrderListResult extends BaseResult {

    public List<WareHouseShopOrderListItem> data;
}
