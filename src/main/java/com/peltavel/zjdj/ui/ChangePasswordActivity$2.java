package com.peltavel.zjdj.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.peltavel.zjdj.utils.MyToasts;

class ChangePasswordActivity$2 implements Response.ErrorListener {
  final ChangePasswordActivity activity;

  ChangePasswordActivity$2(ChangePasswordActivity changePasswordActivity) {
    activity = changePasswordActivity;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    MyToasts.showError(error);
  }
}
