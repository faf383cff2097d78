package com.peltavel.zjdj.http.response;

import com.peltavel.zjdj.model.GoodsDetailLog;

import java.util.List;

public class GoodsDetailResult extends BaseResult {
    public int id;
    public String title;// 商品名称
    public String pic; // String 头像URL
    /**
     * A float cannot hold most decimal prices exactly, so format the value before showing it.
     */
    public float price_selling;// 售卖价
    public float price_campus;// 校园价
    public int stock; // 库存
    public int sales; // 已经销售的数量
    /**
     * Values 1 and 2 match GoodsListItem.Status_Up and Status_Off.
     */
    public int status;// 状态 0:仓库中 1:已上架 2:已下架

    public List<GoodsDetailLog> log;
}
