/*
 * Binds StockOrderConfirmActivity's root layout, goods list and total money fields by id, and
 * wires the pay view's click to the activity. Every id goes through findRequiredView, so a layout
 * missing any of them fails during injection instead of leaving a null field. reset sets the three
 * fields back to null.
 */
package com.peltavel.zjdj.ui;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.peltavel.zjdj.R;

public class StockOrderConfirmActivity$$ViewInjector {
  public static void inject(Finder finder, StockOrderConfirmActivity target, Object source) {
    target.rootLayout = finder.findRequiredView(source, R.id.confirm_root_layout, "field 'mRootLayout'");
    target.goodsList = ((RecyclerView)finder.findRequiredView(source, R.id.goods_recycler_view, "field 'mGoodsList'"));
    target.totalMoney = ((TextView)finder.findRequiredView(source, R.id.total_money_text, "field 'mTotalMoney'"));
    // The pay view itself is never stored; only a click listener that holds the target is attached
    // to it.
    finder.findRequiredView(source, R.id.pay, "method 'pay'")
        .setOnClickListener(new StockOrderConfirmActivity$$ViewInjector$PayClickListener(target));
  }

  public static void reset(StockOrderConfirmActivity target) {
    target.rootLayout = null;
    target.goodsList = null;
    target.totalMoney = null;
  }
}
