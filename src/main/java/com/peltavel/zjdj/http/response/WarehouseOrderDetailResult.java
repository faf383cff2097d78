/*
 * Response for one warehouse order: payment and status text, creation timestamp, total amount,
 * goods and log. Each is_ flag says whether one action applies, such as paying, closing,
 * receiving, refunding or contacting service.
 */
package com.peltavel.zjdj.http.response;

import com.peltavel.zjdj.model.OrderDetailLog;
import com.peltavel.zjdj.model.WarehouseGoodsDetail;

import java.util.List;

public class WarehouseOrderDetailResult extends BaseResult {

    public int id;                          // 订单id
    public String pay_type_text;            // 付款方式
    public String status_text;              // 订单状态描述
    public long created;                    // 创建时间 js时间戳
    public float money;                     // 订单总额
    public boolean is_need_pay;             // 是否需要付款操作
    public boolean is_allow_close;          // 是否取消订单操作
    public boolean is_allow_receive;        // 是否需要收货
    public boolean is_allow_refund;         // 是否需要退款（买家取消）
    public boolean is_contact_service;      // 是否需要联系客服

    public List<WarehouseGoodsDetail> goods;       // 商品信息
    /**
     * Log entries use the same type as the retail order detail log.
     */
    public List<OrderDetailLog> log;        // 日志
}
