/*
 * One push message: type, title, content, url and time, plus related retail and warehouse order
 * ids.
 */
package com.peltavel.zjdj.model;

public class PushMessage {

    public String type;
    public String title;
    public String content;
    public String url;
    public long time;

    public int shop_order_id;
    public int warehouse_shop_order_id;

}
