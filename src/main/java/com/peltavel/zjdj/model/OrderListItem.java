package com.peltavel.zjdj.model;

import java.util.List;

/**
 * Lighter than OrderDetailResult: it has no address or remarks, but adds quantity.
 */
public class OrderListItem {
    public int id;
    public String status_text;// 订单状态
    public long created;// 下单时间
    public float money;// 金额
    public boolean is_allow_delivery; // 是否发货操作
    public boolean is_contact_customer; // 是否联系客户
    public boolean is_allow_receive; // 接单操作
    public boolean is_contact_service; // 联系客服
    public boolean is_confirm_cancel_apply; // 确认取消
    public boolean is_received;// 是否接单

    public String customer_name;// 客户名称
    public String customer_phone; // 客户电话
    public int quantity;// 商品数量
    /**
     * Each item carries only id, pic and title.
     */
    public List<GoodsItems> goods;// 商品URL头像列表
}
