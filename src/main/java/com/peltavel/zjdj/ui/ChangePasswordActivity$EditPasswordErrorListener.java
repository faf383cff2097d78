/*
 * Error half of the change-password request. Any VolleyError goes to MyToasts.showError, and
 * nothing else is touched, so the screen and its inputs stay as they were.
 */
package com.peltavel.zjdj.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.peltavel.zjdj.utils.MyToasts;

class ChangePasswordActivity$EditPasswordErrorListener implements Response.ErrorListener {
  final ChangePasswordActivity activity;

  ChangePasswordActivity$EditPasswordErrorListener(ChangePasswordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    MyToasts.showError(error);
  }
}
