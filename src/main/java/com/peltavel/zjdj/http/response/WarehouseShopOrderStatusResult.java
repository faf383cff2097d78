/*
 * Response carrying warehouse order counts per status in one unread object.
 */
package com.peltavel.zjdj.http.response;

import com.peltavel.zjdj.model.StockOrderUnread;

public class WarehouseShopOrderStatusResult extends BaseResult {

    public StockOrderUnread unread;
}
