/*
 * Forwards a click to checkUpdate on the AboutActivity held since construction. The debouncing
 * base decides which taps reach doClick, and the clicked view is not passed on.
 */
package com.peltavel.zjdj.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Handler for the update button; the debounce base drops rapid repeat taps.
 */
final class AboutActivity$$ViewInjector$CheckUpdateClickListener extends DebouncingOnClickListener {
  final AboutActivity activity;

  AboutActivity$$ViewInjector$CheckUpdateClickListener(AboutActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.checkUpdate();
  }
}
