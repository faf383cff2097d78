/*
 * Response carrying order counts per status in a single unread object.
 */
package com.peltavel.zjdj.http.response;

import com.peltavel.zjdj.model.OrderStatusUnread;

public class OrderStatusResult extends BaseResult {

    public OrderStatusUnread unread;
}
