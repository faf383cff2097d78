/*
 * Receives the outcome of the payment started through Alipay.pay. It keeps the pay reply that
 * started it, so a failed payment can still open that reply's url in WebAppActivity as a second
 * route.
 */
package com.peltavel.zjdj.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.peltavel.zjdj.http.response.WarehouseShopOrderPayResult;
import com.peltavel.zjdj.ui.webapp.WebAppActivity;
import com.peltavel.zjdj.utils.Alipay.AlipayResult;

/**
 * Handles the Alipay outcome for a pay response that carried order_info.
 */
class StockOrderConfirmActivity$PayListener$AlipayCallback implements AlipayResult {
  final StockOrderConfirmActivity$PayListener payListener;
  /**
   * This is the reply that carried order_info. Only its url is read here.
   */
  final WarehouseShopOrderPayResult result;

  StockOrderConfirmActivity$PayListener$AlipayCallback(StockOrderConfirmActivity$PayListener payListener, WarehouseShopOrderPayResult result) {
    this.payListener = payListener;
    this.result = result;
  }

  /**
   * Only ok and the status 6001 steer the branch. msg and resultStatus are only logged or shown to
   * the user.
   */
  @Override
  public void onResult(boolean ok, String resultStatus, String msg) {
    // Every outcome is logged, success included.
    Log.i(StockOrderConfirmActivity.class.getSimpleName(), msg + "(" + resultStatus + ")");
    // Failed and not cancelled by the user: fall back to the web payment page
    if ((!ok) && (!"6001".equals(resultStatus)) && (!TextUtils.isEmpty(this.result.url))) {
    Intent intent = new Intent(this.payListener.activity, WebAppActivity.class);
    // This script runs once, a second after load. It reports ok through Youjia.payResult if a
    // visible '.J-success' element exists.
    intent.putExtra("inject_js", "javascript:var timer = setTimeout(function () {    var success = document.querySelector('.J-success');    console.log('Result:' + success);    if (success && success.style.display != 'none') {        clearInterval(timer);        Youjia.payResult({ok:true});    }}, 1000);");
    // The web page gets the reply's url under resUrl and the script under inject_js.
    intent.putExtra("resUrl", this.result.url);
  this.payListener.activity.startActivity(intent);
    }else {
    // Success, status 6001, or failure with an empty url all end in a toast of msg and status.
    Toasts.show(msg + "(" + resultStatus + ")");
  }
  }
}
