/*
 * Bridges the trade password dialog to the pay request: payWithPassword receives the finished
 * entry exactly as the dialog passed it.
 */
package com.peltavel.zjdj.ui;

/**
 * When the dialog reports a finished entry, the typed password is sent as a pay request.
 */
class StockOrderConfirmActivity$PasswordInputFinishListener implements TradePasswordDialog.OnInputFinishListener {
  final StockOrderConfirmActivity activity;

  StockOrderConfirmActivity$PasswordInputFinishListener(StockOrderConfirmActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onInputFinish(String s) {
     this.activity.payWithPassword(s);
  }
}
