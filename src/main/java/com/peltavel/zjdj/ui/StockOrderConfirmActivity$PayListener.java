/*
 * Last step of the confirm flow, reached after the request from payWithPassword succeeds. The
 * reply decides how payment finishes, and the confirm screen is closed in every case. When
 * order_info is present, this listener passes itself and the reply to AlipayCallback, so a failed
 * Alipay payment can still use the reply's url.
 */
package com.peltavel.zjdj.ui;

import android.content.Intent;
import android.text.TextUtils;

import com.android.volley.Response.Listener;
import com.peltavel.zjdj.http.response.WarehouseShopOrderPayResult;
import com.peltavel.zjdj.ui.webapp.WebAppActivity;
import com.peltavel.zjdj.utils.Alipay;

 /**
  * Handles an accepted pay submission. The first that applies wins: order_info goes to Alipay,
  * else url goes to the web page, else payment counts as done.
  */
 class StockOrderConfirmActivity$PayListener implements Listener<WarehouseShopOrderPayResult> {
  final StockOrderConfirmActivity activity;

  StockOrderConfirmActivity$PayListener(StockOrderConfirmActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(final WarehouseShopOrderPayResult result) {
    if (!TextUtils.isEmpty(result.order_info)) {
    // The callback keeps this listener, to reach its activity, and the whole reply, to reach its
    // url.
    Alipay.pay(this.activity, result.order_info, new StockOrderConfirmActivity$PayListener$AlipayCallback(this, result));
  }else if (!TextUtils.isEmpty(result.url)) {
    // Same script and extras as the fallback in AlipayCallback. Keep the two in step.
    Intent intent = new Intent(this.activity, WebAppActivity.class);
    intent.putExtra("inject_js", "javascript:var timer = setTimeout(function () {    var success = document.querySelector('.J-success');    console.log('Result:' + success);    if (success && success.style.display != 'none') {        clearInterval(timer);        Youjia.payResult({ok:true});    }}, 1000);");
    intent.putExtra("resUrl", result.url);
    activity.startActivity(intent);
  }else {
    // Reached only when order_info and url are both null or empty.
    Toasts.show("支付成功");
  }
    // Runs on every route, so the screen closes even while Alipay or the web page is still open.
    activity.finish();
  }
}
