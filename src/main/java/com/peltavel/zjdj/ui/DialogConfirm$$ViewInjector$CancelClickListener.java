/*
 * Holds the DialogConfirm it belongs to and calls its cancel from doClick, the hook the debouncing
 * base runs for accepted clicks.
 */
package com.peltavel.zjdj.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Cancel button handler; runs the cancel listener, then dismisses.
 */
final class DialogConfirm$$ViewInjector$CancelClickListener extends DebouncingOnClickListener {
  final DialogConfirm dialog;

  DialogConfirm$$ViewInjector$CancelClickListener(DialogConfirm dialog) {
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.cancel();
  }
}
