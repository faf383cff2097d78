package com.peltavel.zjdj.model;

public class WarehouseGoodsDetail {

    public int id;
    public String title;// 名称
    public float price;// 单价
    public int stock;// 库存
    public String pic;// 图片url
    public String net_weight;// 净含量
    public String taste;// 口味
    public String unit;// 单位
    public int quantity;// 购物车数量
    /**
     * For example, 24 units per piece with quantity 2 gives 48 units.
     */
    public int unit_quantity;// 每件产品单位数量
}
