/*
 * Paired with ShopCardListener on the type-1 check. After a failure, the pay flow goes no further
 * from this code.
 */
package com.peltavel.zjdj.ui;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.peltavel.zjdj.utils.MyToasts;

/**
 * Failure of the type-1 check shows only a toast. Neither the dialog nor password setup opens.
 */
class StockOrderConfirmActivity$ShopCardErrorListener implements ErrorListener {
  final StockOrderConfirmActivity activity;

  StockOrderConfirmActivity$ShopCardErrorListener(StockOrderConfirmActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    MyToasts.showError(error);
  }
}
