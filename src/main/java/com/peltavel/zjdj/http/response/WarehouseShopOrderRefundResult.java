/*
 * Response giving the maximum refundable amount and a list of reason strings.
 */
package com.peltavel.zjdj.http.response;

import java.util.List;

public class WarehouseShopOrderRefundResult extends BaseResult {

    public float max_money;
    public List<String> reason;
}
