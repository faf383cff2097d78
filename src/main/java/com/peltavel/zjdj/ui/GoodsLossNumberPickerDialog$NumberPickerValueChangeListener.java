/*
 * Copies the NumberPicker's new value into the dialog's selectedNumber field, which the dialog
 * reads later.
 */
package com.peltavel.zjdj.ui;

import android.widget.NumberPicker;

/**
 * Tracks the picker value; it is recorded only while a listener is set, otherwise selectedNumber
 * keeps its old value.
 */
class GoodsLossNumberPickerDialog$NumberPickerValueChangeListener implements NumberPicker.OnValueChangeListener {
   final GoodsLossNumberPickerDialog dialog;

   GoodsLossNumberPickerDialog$NumberPickerValueChangeListener(GoodsLossNumberPickerDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
      // An event whose old and new values are equal also skips the write, so only a real change
      // from 3 to 5 sets selectedNumber to 5.
      if(oldVal != newVal && dialog.listener != null) {
         this.dialog.selectedNumber = newVal;
      }

   }
}
