/*
 * Calls cancel on the DialogChangeLogo it was built with when a click passes the debounce. What
 * that cancel does is decided by the dialog's own override.
 */
package com.peltavel.zjdj.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Cancel button handler; through the overridden cancel it only dismisses.
 */
final class DialogChangeLogo$$ViewInjector$CancelClickListener extends DebouncingOnClickListener {
  final DialogChangeLogo dialog;

  DialogChangeLogo$$ViewInjector$CancelClickListener(DialogChangeLogo dialog) {
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.cancel();
  }
}
