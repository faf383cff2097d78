/*
 * Paired with OrderDetailListener on the order-detail request. Only the success side touches
 * goods, so after a failure the adapter is not notified.
 */
package com.peltavel.zjdj.ui;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.peltavel.zjdj.utils.MyToasts;

/**
 * Order-detail failure shows only a toast. The summary and list keep what they showed before.
 */
class StockOrderConfirmActivity$OrderDetailErrorListener implements ErrorListener {
  final StockOrderConfirmActivity activity;

  StockOrderConfirmActivity$OrderDetailErrorListener(StockOrderConfirmActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    MyToasts.showError(error);
  }
}
