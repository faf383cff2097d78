package com.peltavel.zjdj.ui;

/**
 * When the dialog reports a finished entry, the typed password is sent as a pay request.
 */
class StockOrderConfirmActivity$5 implements TradePasswordDialog.OnInputFinishListener {
  final StockOrderConfirmActivity activity;

  StockOrderConfirmActivity$5(StockOrderConfirmActivity paramStockOrderConfirmActivity) {
    this.activity = paramStockOrderConfirmActivity;
  }

  @Override
  public void onInputFinish(String s) {
     StockOrderConfirmActivity.access$5600(this.activity, s);
  }
}
