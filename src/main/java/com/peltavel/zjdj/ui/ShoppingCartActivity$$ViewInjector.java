/*
 * Looks up the cart list and the total-money text in the activity's content view and stores them
 * in its fields. It also sets a debouncing click listener on the confirm button that calls
 * confirmOrder.
 */
package com.peltavel.zjdj.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.peltavel.zjdj.R;

public class ShoppingCartActivity$$ViewInjector {
  public static void inject(Finder finder, final com.peltavel.zjdj.ui.ShoppingCartActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.goods_list, "field 'mGoodsList'");
    target.goodsList = (android.support.v7.widget.RecyclerView) view;
    view = finder.findRequiredView(source, R.id.total_money, "field 'mTotalMoney'");
    target.totalMoney = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.confirm_order, "method 'confirmOrder'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.confirmOrder();
        }
      });
  }

  /**
   * Nulls the two view fields; the confirm button's listener is left in place.
   */
  public static void reset(com.peltavel.zjdj.ui.ShoppingCartActivity target) {
    target.goodsList = null;
    target.totalMoney = null;
  }
}
