package com.peltavel.zjdj.http.response;

public class CustomerInfoResult extends BaseResult {
    public String realname;// 昵称
    public String avatar;// 头像
    public int gender;// 性别 0：未知、1：男、2：女
    public String university_name;// 学校
    public String college_name;// 院系
    public int start_year;// 入学年份
    public String major_name;// 专业名称
    /**
     * JS timestamps count milliseconds and go past the int maximum of 2147483647, so this needs a
     * long.
     */
    public long created;// JS时间戳 创建时间
}
