/*
 * Holds one ChangePasswordActivity and calls its submit method from doClick, the hook the
 * debouncing base runs for accepted clicks. The view argument is ignored, so any view bound to
 * this listener triggers the same submit.
 */
package com.peltavel.zjdj.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Submit button handler; the debounce base drops rapid repeat taps, limiting duplicate requests.
 */
final class ChangePasswordActivity$$ViewInjector$SubmitClickListener extends DebouncingOnClickListener {
  final ChangePasswordActivity activity;

  ChangePasswordActivity$$ViewInjector$SubmitClickListener(ChangePasswordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.submit();
  }
}
