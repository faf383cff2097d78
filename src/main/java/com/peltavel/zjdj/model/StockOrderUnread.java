package com.peltavel.zjdj.model;

/**
 * Warehouse order counts by status, held by WarehouseShopOrderStatusResult.
 */
public class StockOrderUnread {

    public int unpay;    // 待支付订单数量
    public int undelivery;  // 待发货订单数量
    public int delivery;    // 已发货订单数量
    public int refund;      // 待退款的订单

}
