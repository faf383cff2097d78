/*
 * Error half of the customer-info request. The VolleyError goes to MyToasts.showError, and the
 * info views keep whatever they showed before the request.
 */
package com.peltavel.zjdj.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.peltavel.zjdj.utils.MyToasts;

class CustomerInfoActivity$CustomerInfoErrorListener implements Response.ErrorListener {
  final CustomerInfoActivity activity;

  CustomerInfoActivity$CustomerInfoErrorListener(CustomerInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    MyToasts.showError(error);
  }
}
