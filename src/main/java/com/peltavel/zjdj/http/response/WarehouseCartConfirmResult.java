/*
 * Response returning the order id, as a string, after a cart confirmation.
 */
package com.peltavel.zjdj.http.response;

public class WarehouseCartConfirmResult extends BaseResult {
    public String order_id;
}
