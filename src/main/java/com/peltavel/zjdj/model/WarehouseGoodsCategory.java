/*
 * Warehouse goods category with just an id and a name.
 */
package com.peltavel.zjdj.model;

public class WarehouseGoodsCategory {
    public int id;
    public String name;
}
