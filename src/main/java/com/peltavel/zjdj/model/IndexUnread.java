/*
 * Unread counts for retail orders, warehouse orders and retail goods.
 */
package com.peltavel.zjdj.model;

public class IndexUnread {

    public int shop_order;// 零售订单
    public int warehouse_order;// 仓库订单
    public int shop_goods;// 零售货物数量

}
