/*
 * Assigns the header row's order-number TextView to HeadViewHolder.orderId from the header view,
 * and reset sets it back to null.
 */
package com.peltavel.zjdj.ui;

import butterknife.ButterKnife;

import com.peltavel.zjdj.R;

public class StockOrderDetailActivity$HeadViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.peltavel.zjdj.ui.StockOrderDetailActivity.HeadViewHolder target, Object source) {
    target.orderId = (android.widget.TextView) finder.findRequiredView(source, R.id.order_id, "field 'mOrderId'");
  }

  public static void reset(com.peltavel.zjdj.ui.StockOrderDetailActivity.HeadViewHolder target) {
    target.orderId = null;
  }
}
