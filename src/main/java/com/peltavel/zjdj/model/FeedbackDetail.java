package com.peltavel.zjdj.model;

public class FeedbackDetail {

    public String uname;// 昵称
    public String url;// 头像
    /**
     * Only 1 and 2 are listed, and an unset type reads as 0.
     */
    public int type;// 类型 1：用户、2：客服
    public long created;// 创建时间戳 js时间戳
    public String content;// 内容
}
