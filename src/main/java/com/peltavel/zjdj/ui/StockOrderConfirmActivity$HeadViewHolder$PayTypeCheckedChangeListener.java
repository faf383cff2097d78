/*
 * Keeps activity.payType in step with the header's pay radio group, so the value sent later
 * follows the last checked button.
 */
package com.peltavel.zjdj.ui;

import android.widget.RadioGroup;

/**
 * Maps the checked button id to its pay type through payTypes.
 */
class StockOrderConfirmActivity$HeadViewHolder$PayTypeCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
  final StockOrderConfirmActivity$HeadViewHolder holder;

  StockOrderConfirmActivity$HeadViewHolder$PayTypeCheckedChangeListener(StockOrderConfirmActivity$HeadViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
    // -1 means the selection was cleared. payType then keeps its last value.
    if (checkId != -1){
    // The checked id is used directly as a list index, e.g. id 1 reads payTypes.get(1).
    this.holder.activity.payType = this.holder.activity.payTypes.get(checkId).type;
  }
  }
}
