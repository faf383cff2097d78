package com.peltavel.zjdj.model;

public class OrderDetailGoodsItem {

    public int id;
    public String title;// 标题
    public String pic;// 图片
    /**
     * A per-unit price, so the line total is price times quantity, for example 2.5 * 4 = 10.
     */
    public float price;// 单价
    public int quantity;// 数量
}
