/*
 * Forwards an accepted click to takePhoto on the DialogChangeLogo held since construction,
 * ignoring which view was clicked.
 */
package com.peltavel.zjdj.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Take-photo button handler; debounced so one tap fires one callback.
 */
final class DialogChangeLogo$$ViewInjector$TakePhotoClickListener extends DebouncingOnClickListener {
  final DialogChangeLogo dialog;

  DialogChangeLogo$$ViewInjector$TakePhotoClickListener(DialogChangeLogo dialog) {
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.takePhoto();
  }
}
