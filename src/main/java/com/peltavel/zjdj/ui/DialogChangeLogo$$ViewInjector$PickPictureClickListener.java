/*
 * Calls pickPicture on the DialogChangeLogo held since construction once the debouncing base
 * accepts a click. The clicked view is not passed on.
 */
package com.peltavel.zjdj.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Pick-picture button handler; debounced so one tap fires one callback.
 */
final class DialogChangeLogo$$ViewInjector$PickPictureClickListener extends DebouncingOnClickListener {
  final DialogChangeLogo dialog;

  DialogChangeLogo$$ViewInjector$PickPictureClickListener(DialogChangeLogo dialog) {
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.pickPicture();
  }
}
