/*
 * Response holding a url and an order info string for paying an order.
 */
package com.peltavel.zjdj.http.response;

public class WarehouseShopOrderPayResult extends BaseResult {

    public String url;
    public String order_info;
}
