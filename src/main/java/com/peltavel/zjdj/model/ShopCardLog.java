package com.peltavel.zjdj.model;

/**
 * Every field except created is a String, including money and order_id.
 */
public class ShopCardLog {

    public String money;// 变动金额

    public String title;// 变动原因

    public String order_id;// 订单号

    public String status;// 状态

    public String remark;// 备注

    public long created;// 变动创建时间
}
