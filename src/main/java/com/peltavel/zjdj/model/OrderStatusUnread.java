package com.peltavel.zjdj.model;

/**
 * Retail order counts; warehouse order counts use StockOrderUnread instead.
 */
public class OrderStatusUnread {

    public int undelivery; // 待发货订单
    public int delivery; // 待收货 (派送中)
    public int finish; // 待评价（已完成）
    public int problem; // 申诉中的订单
    public int closed; // 已关闭订单
}
