/*
 * Calls ok on the DialogConfirm held since construction whenever the debouncing base passes a
 * click to doClick.
 */
package com.peltavel.zjdj.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * OK button handler; runs the OK listener, then dismisses.
 */
final class DialogConfirm$$ViewInjector$OkClickListener extends DebouncingOnClickListener {
  final DialogConfirm dialog;

  DialogConfirm$$ViewInjector$OkClickListener(DialogConfirm dialog) {
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.ok();
  }
}
