/*
 * Turns an order-detail reply into the activity's shared state. It first sums the item quantities
 * and money for the summary text. It then swaps the reply's goods into activity.goods, the list
 * GoodsListAdapter counts and binds from, and refreshes the adapter last so that rows bind against
 * the new list.
 */
package com.peltavel.zjdj.ui;

import com.android.volley.Response.Listener;
import com.peltavel.zjdj.http.response.WarehouseOrderDetailResult;
import com.peltavel.zjdj.model.WarehouseGoodsDetail;

import java.text.DecimalFormat;
import java.util.Iterator;

/**
 * Applies an order-detail response to the summary line and the goods list.
 */
class StockOrderConfirmActivity$OrderDetailListener implements Listener<WarehouseOrderDetailResult> {
  final StockOrderConfirmActivity activity;

  StockOrderConfirmActivity$OrderDetailListener(StockOrderConfirmActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(WarehouseOrderDetailResult result) {
    // Quantities are summed over all items, e.g. 2 + 3 shows "共5件". Null goods gives 0.
    int nums = 0;
    if (result.goods != null) {
      Iterator it = result.goods.iterator();
      while (it.hasNext()) {
        nums = nums + ((WarehouseGoodsDetail) it.next()).quantity;
      }
    }
    // Money always has two decimals, e.g. 12.5 shows 12.50.
    DecimalFormat df = new DecimalFormat("0.00");
    this.activity.totalMoney.setText("共" + nums + "件，总计¥" + df.format(result.money));
    // Cleared first. The adapter is notified after every reply, so an empty goods list clears
    // the rows too.
    this.activity.goods.clear();
    if ((result.goods != null)&&(!result.goods.isEmpty())) {
    this.activity.goods.addAll(result.goods);
    }
    // notifyDataSetChanged also rebinds the header row, and each header bind sends the
    // receiver-info request again.
    this.activity.adapter.notifyDataSetChanged();
}
}
