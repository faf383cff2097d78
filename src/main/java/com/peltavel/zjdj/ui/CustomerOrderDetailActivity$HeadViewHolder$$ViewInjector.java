/*
 * Binds the single TextView that shows the order number in the detail list header, and reset
 * clears that one reference. An order_number_text view that is not a TextView fails on the cast.
 */
package com.peltavel.zjdj.ui;

import butterknife.ButterKnife;

import com.peltavel.zjdj.R;

/**
 * Fills the header holder's order number view. The lookup is required.
 */
public class CustomerOrderDetailActivity$HeadViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.peltavel.zjdj.ui.CustomerOrderDetailActivity.HeadViewHolder target, Object source) {
    target.orderIdText = (android.widget.TextView) finder.findRequiredView(source, R.id.order_number_text, "field 'orderIdText'");
  }

  public static void reset(com.peltavel.zjdj.ui.CustomerOrderDetailActivity.HeadViewHolder target) {
    target.orderIdText = null;
  }
}
