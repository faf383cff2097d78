/*
 * Response for a single retail order: payment and status text, creation time, amount, customer
 * contact details, remarks, goods lines and log entries. Each is_ boolean says whether one action
 * or state applies to this order, such as delivery, accepting the order or confirming a cancel
 * request.
 */
package com.peltavel.zjdj.http.response;

import com.peltavel.zjdj.model.OrderDetailGoodsItem;
import com.peltavel.zjdj.model.OrderDetailLog;

import java.util.List;

public class OrderDetailResult extends BaseResult {
    public int id;
    public String pay_type_text;// 付款方式
    public String status_text;// 订单状态
    public long created;// 下单时间
    public float money;// 金额
    public boolean is_allow_delivery; // 是否发货操作
    public boolean is_contact_customer; // 是否联系客户
    public boolean is_allow_receive; // 接单操作
    public boolean is_contact_service; // 联系客服
    public boolean is_confirm_cancel_apply; // 确认取消申请
    public boolean is_received;// 是否类型是已接单

    public String customer_name; // 客户名
    public String customer_phone; // 客户手机
    public String customer_address; // 客户地址
    public String remark; // 备注
    public String cancel_remark; // 取消订单备注

    /**
     * Each entry holds id, title, picture, unit price and quantity for one goods line of the
     * order.
     */
    public List<OrderDetailGoodsItem> goods; // 商品信息
    public List<OrderDetailLog> log; // 日志
}
