package com.peltavel.zjdj.model;

import java.util.List;

public class WareHouseShopOrderListItem {

    public int id; // 订单id
    public long created; // 订单创建时间
    public String status_text; // 订单状态
    /**
     * Money is a String here but a float in WarehouseOrderDetailResult.
     */
    public String money;// 订单总额
    public boolean is_need_pay;// 是否出现去付款
    public boolean is_allow_close; // 是否出现取消订单
    public boolean is_allow_refund; // 是否出现申请退款
    public boolean is_allow_receive; // 是否出现确认收货

    public List<GoodsItems> goods;// 商品URL头像列表

}
