/*
 * Turns each pay button click that the Butter Knife debouncing base class lets through into a pay
 * call on the held StockOrderConfirmActivity.
 */
package com.peltavel.zjdj.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click handler for the pay button. The debouncing base drops rapid repeat taps, so one tap starts
 * one payment.
 */
final class StockOrderConfirmActivity$$ViewInjector$PayClickListener extends DebouncingOnClickListener {
  /**
   * This is the activity whose pay each allowed click starts.
   */
  final StockOrderConfirmActivity target;

  StockOrderConfirmActivity$$ViewInjector$PayClickListener(StockOrderConfirmActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.pay();
  }
}
