/*
 * Shop card summary: the balance kept as a string and a trade password flag.
 */
package com.peltavel.zjdj.model;

public class ShopCardBase {
    public String money;
    public boolean is_set_trade_password;
}
