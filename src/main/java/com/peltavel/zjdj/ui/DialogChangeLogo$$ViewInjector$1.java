package com.peltavel.zjdj.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Cancel button handler; through the overridden cancel it only dismisses.
 */
final class DialogChangeLogo$$ViewInjector$1 extends DebouncingOnClickListener {
  final DialogChangeLogo dialog;

  DialogChangeLogo$$ViewInjector$1(DialogChangeLogo dialog) {
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.cancel();
  }
}
