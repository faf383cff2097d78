/*
 * Wires a GoodsLossNumberPickerDialog to its layout views. inject looks up the required picker,
 * done and cancel views under a source, stores the picker and attaches the click listeners. reset
 * drops the stored picker reference.
 */
package com.peltavel.zjdj.ui;

import android.widget.NumberPicker;

import butterknife.ButterKnife;

import com.peltavel.zjdj.R;

public class GoodsLossNumberPickerDialog$$ViewInjector {
    /**
     * findRequiredView fails if an id is missing under source; the quoted text only names the
     * member in that failure message.
     */
    public static void inject(ButterKnife.Finder finder, GoodsLossNumberPickerDialog dialog, Object source) {
        dialog.numberPicker = ((NumberPicker) finder.findRequiredView(source, R.id.numberPicker, "field 'mNumberPicker'"));
        finder.findRequiredView(source, R.id.tv_done, "method 'onCLickDone'").setOnClickListener(new GoodsLossNumberPickerDialog$$ViewInjector$ConfirmClickListener(dialog));
        finder.findRequiredView(source, R.id.tv_cancel, "method 'onCLickCancel'").setOnClickListener(new GoodsLossNumberPickerDialog$$ViewInjector$CancelClickListener(dialog));
    }

    public static void reset(GoodsLossNumberPickerDialog dialog) {
        dialog.numberPicker = null;
    }
}
