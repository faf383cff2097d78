package com.peltavel.zjdj.ui;

/**
 * Receives the chosen quantity, from 1 up to the dialog's capped maximum.
 */
public interface GoodsLossNumberPickerDialog$OnNumberSelectedListener {
   void onNumberSelected(int number);
}
