/*
 * Response wrapping a list of retail order items under its data field.
 */
package com.peltavel.zjdj.http.response;

import com.peltavel.zjdj.model.OrderListItem;

import java.util.List;

public class OrderListResult extends BaseResult {
    public List<OrderListItem> data;
}
