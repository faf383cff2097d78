/*
 * Cart totals: item quantity, total money and the number of distinct goods.
 */
package com.peltavel.zjdj.model;

public class WarehouseCartStat {

    public int total_quantity; // 商品总数
    public float total_money; // 总价
    public int total_goods; // 商品总数种类
}
