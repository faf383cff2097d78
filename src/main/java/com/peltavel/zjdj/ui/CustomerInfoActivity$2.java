package com.peltavel.zjdj.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.peltavel.zjdj.utils.MyToasts;

class CustomerInfoActivity$2 implements Response.ErrorListener {
  final CustomerInfoActivity activity;

  CustomerInfoActivity$2(CustomerInfoActivity customerInfoActivity) {
    activity = customerInfoActivity;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    MyToasts.showError(error);
  }
}
