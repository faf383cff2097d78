/*
 * Goods summary with the id kept as a string, plus picture and title.
 */
package com.peltavel.zjdj.model;

public class GoodsItems {

    public String id;
    public String pic;
    public String title;
}
