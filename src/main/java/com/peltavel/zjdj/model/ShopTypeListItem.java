/*
 * One shop type, with its maximum total and the count already created.
 */
package com.peltavel.zjdj.model;

public class ShopTypeListItem {
    public int id;
    public String name;
    public String introduction;// 详情文字
    public int max_total; // 总数
    public int cur_total; // 已经创建的
}
