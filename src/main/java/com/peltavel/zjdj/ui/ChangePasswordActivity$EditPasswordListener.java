/*
 * Success half of the change-password request. It shows a toast, then starts LoginActivity with
 * task-clearing flags. The BaseResult body is never read, so any response Volley delivers as a
 * success triggers the return to login.
 */
package com.peltavel.zjdj.ui;

import android.content.Intent;

import com.android.volley.Response;
import com.peltavel.zjdj.http.response.BaseResult;

class ChangePasswordActivity$EditPasswordListener implements Response.Listener<BaseResult> {
  final ChangePasswordActivity activity;

  ChangePasswordActivity$EditPasswordListener(ChangePasswordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(BaseResult response) {
    // Success ends the session: login starts in a cleared task, so Back cannot reach screens
    // opened before the change.
    Toasts.show("\u4fee\u6539\u5bc6\u7801\u6210\u529f\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55");
    Intent intent = new Intent(activity.getApplicationContext(), LoginActivity.class);
    // CLEAR_TASK only takes effect together with NEW_TASK
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    activity.startActivity(intent);
  }
}
