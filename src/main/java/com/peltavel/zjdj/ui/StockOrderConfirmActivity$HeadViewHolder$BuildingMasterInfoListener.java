/*
 * Fills the header's name, address and mobile views from a receiver-info reply, and puts the
 * "(未设置)" marker in each view whose value is empty.
 */
package com.peltavel.zjdj.ui;

import android.text.TextUtils;

import com.android.volley.Response.Listener;
import com.peltavel.zjdj.http.response.BuildingMasterInfoResult;

class StockOrderConfirmActivity$HeadViewHolder$BuildingMasterInfoListener implements Listener<BuildingMasterInfoResult> {
  final StockOrderConfirmActivity$HeadViewHolder holder;

  StockOrderConfirmActivity$HeadViewHolder$BuildingMasterInfoListener(StockOrderConfirmActivity$HeadViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onResponse(BuildingMasterInfoResult result) {
    // TextUtils.isEmpty treats null and "" alike, so a missing realname also gets the marker.
    String  realName = result.realname;
    if (TextUtils.isEmpty(realName)) realName = "(未设置)";
    holder.userName.setText(realName);

    // The four parts are joined with no separator. The fallback applies only when all four are
    // empty strings.
    String address = result.university_name + result.campus_name + result.building_name + result.address;
    if (TextUtils.isEmpty(address)) address = "(未设置)";
   holder.address.setText(address);

    // The same rule applies here as for the name: a null or empty mobile shows the marker.
    String mobile = result.mobile;
    if (TextUtils.isEmpty(mobile))  mobile = "(未设置)";
    holder.userMobile.setText(mobile);
  }
}
