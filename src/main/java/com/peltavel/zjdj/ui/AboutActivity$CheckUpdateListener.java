/*
 * Receives the result of one update check and reports it. Status 1 leads to a success-style toast,
 * status 3 to an error-style toast, and other statuses are only logged under the AboutActivity
 * tag. Whatever the status, the listener then unregisters itself from the update agent, so every
 * later check needs a listener set again before it starts.
 */
package com.peltavel.zjdj.ui;

import android.util.Log;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class AboutActivity$CheckUpdateListener implements UmengUpdateListener {
  final AboutActivity activity;

  AboutActivity$CheckUpdateListener(AboutActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onUpdateReturned(int updateStatus, UpdateResponse updateResponse) {
    // Status 1 and 3 get toasts; any other status is only logged, with the response details when a
    // response came back.
    if (updateStatus == 1) {
      Toasts.showSuccess("\u5df2\u7ecf\u662f\u6700\u65b0\u7248\u672c\u4e86");
    } else if (updateStatus == 3) {
      Toasts.showError("\u68c0\u67e5\u66f4\u65b0\u8d85\u65f6");
    } else if (updateResponse != null) {
      Log.i("AboutActivity", "UpdateResponse " + updateResponse.version + "," + updateResponse.path + "," + updateResponse.updateLog);
    } else {
      Log.i("AboutActivity", "UpdateResponse " + updateStatus);
    }
    // Runs for every status, so the agent drops this listener and its activity after one result.
    UmengUpdateAgent.setUpdateListener(null);
  }
}
