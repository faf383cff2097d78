/*
 * Pairs a pay type label with its numeric code, which is 1, 2 or 3 as set by the header holder,
 * and keeps the owning activity.
 */
package com.peltavel.zjdj.ui;

class StockOrderConfirmActivity$PayType {
  public String name;
  public int type;
  final StockOrderConfirmActivity activity;

  StockOrderConfirmActivity$PayType(StockOrderConfirmActivity activity) {
    this.activity = activity;
  }
}
