package com.peltavel.zjdj.model;

public class GoodsDetailLog {

    public String type_text;// 类型文字
    public long created;// 变化时间戳
    /**
     * type_text carries the readable form of this numeric type.
     */
    public int type;// 类型：1:下单 2:取消 3:纠纷 4:退款 5订单结算
    public int quantity;// 变化数量
    public float price;// 变化单价
    public int order_id;
}
