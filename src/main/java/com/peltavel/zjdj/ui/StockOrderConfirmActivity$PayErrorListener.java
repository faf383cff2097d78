/*
 * Error side of the pay request sent by payWithPassword. It splits failures into a missing trade
 * password and everything else.
 */
package com.peltavel.zjdj.ui;

import android.content.Intent;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.peltavel.zjdj.http.error.FaildError;
import com.peltavel.zjdj.utils.MyToasts;

/**
 * Handles a failed pay submission.
 */
class StockOrderConfirmActivity$PayErrorListener implements ErrorListener {
  final StockOrderConfirmActivity activity;

  StockOrderConfirmActivity$PayErrorListener(StockOrderConfirmActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    // Code NO_TRADE_PASSWORD sends the user to set one. Any other error toasts and clears the
    // dialog's input for a retry, creating the dialog if needed without showing it.
    if ((error instanceof FaildError)&& (((FaildError)error).code.equals("NO_TRADE_PASSWORD"))) {
    Toasts.show("请先设置交易密码");
    this.activity.startActivity(new Intent(this.activity, SetPayPasswordActivity.class));
    }else {
    MyToasts.showError(error);
    TradePasswordDialog passwordDialog = this.activity.getPasswordDialog();
    passwordDialog.clearPassword();
}
  }
}
