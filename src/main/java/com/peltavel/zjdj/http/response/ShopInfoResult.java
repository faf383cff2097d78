package com.peltavel.zjdj.http.response;

public class ShopInfoResult extends BaseResult {
    public String name;// 店铺名
    public String logo;// logo
    public String introduction;// 店铺简介
    public String announcement;// 公告
    public String name_master;// 店主姓名
    public String mobile;// 店主联系电话
    public String telephone;// 固定电话
    public String address;// 地址
    /**
     * The type comes both as an id and as ready-made text, so showing it needs no lookup.
     */
    public int type_id; // 店铺类型ID
    public String type_text; // 店铺类型
}
