/*
 * One goods category: id, name and a goods_type integer.
 */
package com.peltavel.zjdj.model;

public class GoodsCategoryListItem {
    public int goods_type;
    public int id;
    public String name;
}
