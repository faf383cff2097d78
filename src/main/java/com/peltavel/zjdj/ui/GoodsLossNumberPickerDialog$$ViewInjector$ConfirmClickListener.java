/*
 * Passes a done tap on to the dialog's confirm, only for clicks that the Butter Knife debouncing
 * base class lets reach doClick.
 */
package com.peltavel.zjdj.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Done button handler; debouncing drops rapid repeat taps, then confirm reports the number and
 * dismisses.
 */
final class GoodsLossNumberPickerDialog$$ViewInjector$ConfirmClickListener extends DebouncingOnClickListener {
    /**
     * This is the dialog whose confirm each allowed click calls.
     */
    final GoodsLossNumberPickerDialog dialog;

    GoodsLossNumberPickerDialog$$ViewInjector$ConfirmClickListener(GoodsLossNumberPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.confirm();
    }
}
