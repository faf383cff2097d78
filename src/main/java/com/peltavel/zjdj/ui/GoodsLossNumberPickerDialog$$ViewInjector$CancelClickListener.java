/*
 * Passes a cancel tap on to the dialog's onClickCancel, but only for clicks that the Butter Knife
 * debouncing base class lets reach doClick.
 */
package com.peltavel.zjdj.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Cancel button handler; dismisses without calling the listener, so no number is reported.
 */
final class GoodsLossNumberPickerDialog$$ViewInjector$CancelClickListener extends DebouncingOnClickListener {
    /**
     * This is the dialog whose cancel handling each click calls.
     */
    final GoodsLossNumberPickerDialog dialog;

    GoodsLossNumberPickerDialog$$ViewInjector$CancelClickListener(GoodsLossNumberPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.onClickCancel();
    }
}
