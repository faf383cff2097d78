/*
 * Fills CustomerInfoActivity's profile views from one CustomerInfoResult: the avatar thumbnail
 * through the app image loader, the name and start year with fixed suffixes, a gender label, the
 * university and major names, and a formatted registration date. It writes straight into the
 * activity's view fields, so those must be bound before the response arrives.
 */
package com.peltavel.zjdj.ui;

import android.text.TextUtils;

import com.android.volley.Response;
import com.peltavel.zjdj.app.ZJDJApp;
import com.peltavel.zjdj.http.response.CustomerInfoResult;
import com.peltavel.zjdj.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;

class CustomerInfoActivity$CustomerInfoListener implements Response.Listener<CustomerInfoResult> {
  final CustomerInfoActivity activity;

  CustomerInfoActivity$CustomerInfoListener(CustomerInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(CustomerInfoResult response) {
    // Loads a 160 by 160 thumbnail only when a URL is present; otherwise the view keeps what the
    // layout shows.
    if (!TextUtils.isEmpty(response.avatar)) {
      ZJDJApp.getImageLoader().load(response.avatar + Utils.thumbnailParams(160, 160)).into(activity.avatarView);
    }
    // realname is joined by string concatenation, so a null name shows as the text null followed
    // by the suffix. start_year below is handled the same way.
    activity.nameView.setText(response.realname + "\u540c\u5b66");
    // Any gender value other than 1, including 0, gets the second label.
    activity.infoView.setText(response.gender == 1?"\u7537":"\u5973");
    activity.universityNameView.setText(response.university_name);
    activity.startYearView.setText(response.start_year + "\u7ea7");
    activity.majorNameView.setText(response.major_name);
    // created is in seconds: 1,000,000 becomes 1,000,000,000 ms, then is formatted in the device
    // time zone.
    SimpleDateFormat format = new SimpleDateFormat("yyyy\u5e74M\u6708d\u65e5");
    activity.registerTimeView.setText(format.format(new Date(1000L * response.created)));
  }
}
