package com.peltavel.zjdj.model;

public class CommentListItem {

    public int order_id;
    public int uid;
    public String avatar;// 头像
    public String realname;// 姓名 如果没有昵称显示手机
    public int star;// 1  1星 - 1个  2星 - 2个  3星 - 3个  4星 - 4个 5星 - 5个
    public long created;// 创建时间
    public String content;// 评论内容
    public int goods_id;
    public String title;// 商品名称

    public String url;// 商品URL
    /**
     * reply_time is 0 and reply is null when neither was filled in.
     */
    public long reply_time;// 回复时间
    public String reply;// 回复内容
}
