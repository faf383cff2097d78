/*
 * Error side of the receiver-info request sent from the header bind. It writes into the same three
 * header views that the success listener fills, so none of them keeps an earlier value.
 */
package com.peltavel.zjdj.ui;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.peltavel.zjdj.utils.MyToasts;

/**
 * Receiver-info failure shows a toast, and all three fields show "-" rather than the unset marker.
 */
class StockOrderConfirmActivity$HeadViewHolder$BuildingMasterInfoErrorListener implements ErrorListener {
  final StockOrderConfirmActivity$HeadViewHolder holder;

  StockOrderConfirmActivity$HeadViewHolder$BuildingMasterInfoErrorListener(StockOrderConfirmActivity$HeadViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    MyToasts.showError(error);
     // A later successful reply overwrites these dashes.
     holder.userName.setText("-");
     holder.address.setText("-");
     holder.userMobile.setText("-");
  }
}
