package com.peltavel.zjdj.model;

public class GoodsListItem {
    public int id;
    public String title;// 商品名称
    public String pic; // 头像URL
    public float price_selling;// 售卖价
    public float price_campus;// 校园价
    public int stock; // 库存
    public int sales; // 已经销售的数量
    public int is_top; // 是否被置顶 0:否 1:是
    public int status;// 状态 0:仓库中 1:已上架 2:已下架

    /**
     * Constants for status; value 0, in the warehouse, has no constant of its own.
     */
    public static final int Status_Up = 1;
    public static final int Status_Off = 2;

}
