/*
 * Gates payment on the check reply: it either asks for the trade password or sends the user off to
 * set one.
 */
package com.peltavel.zjdj.ui;

import android.content.Intent;

import com.android.volley.Response.Listener;
import com.peltavel.zjdj.http.response.ShopCardResult;

/**
 * Reply to the type-1 check. The dialog opens with earlier input cleared only when base says a
 * trade password is set. A null base counts as not set and opens SetPayPasswordActivity.
 */
class StockOrderConfirmActivity$ShopCardListener implements Listener<ShopCardResult> {
  final StockOrderConfirmActivity activity;

  StockOrderConfirmActivity$ShopCardListener(StockOrderConfirmActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(ShopCardResult result) {
    if ((result.base != null)&& (result.base.is_set_trade_password)) {
    TradePasswordDialog passwordDialog = this.activity.getPasswordDialog();
    passwordDialog.clearPassword();
    passwordDialog.show();
    }else {
    // Same message and target as the NO_TRADE_PASSWORD branch in PayErrorListener, so both routes
    // land on SetPayPasswordActivity.
    Toasts.show("请先设置交易密码");
    this.activity.startActivity(new Intent(this.activity, SetPayPasswordActivity.class));
}
}
}
