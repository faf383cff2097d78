package com.peltavel.zjdj.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click handler for the pay button. The debouncing base drops rapid repeat taps, so one tap starts
 * one payment.
 */
final class StockOrderConfirmActivity$$ViewInjector$1 extends DebouncingOnClickListener {
  final StockOrderConfirmActivity target;

  StockOrderConfirmActivity$$ViewInjector$1(StockOrderConfirmActivity paramStockOrderConfirmActivity) {
    this.target = paramStockOrderConfirmActivity;
  }

  @Override
  public void doClick(View paramView) {
    this.target.pay();
  }
}
