package com.peltavel.zjdj.model;

public class IndexShop {

    public String logo;// logo URI
    public String name;// 店铺名称
    public String address;// 店铺地址
    public float card_money;// 店铺余额
    /**
     * Only statuses 0 to 4 are listed, and 0 is also the unset default.
     */
    public int status;// 店铺状态:0=待申请零售店铺;1=校园Banner任务;2=校园任务;3=待申请仓库店铺;4=已有仓库店铺;



}
