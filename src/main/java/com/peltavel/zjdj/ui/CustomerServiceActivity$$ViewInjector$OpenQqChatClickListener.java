/*
 * Calls openQqChat on the CustomerServiceActivity fixed at construction whenever the debouncing
 * base lets a click through. The view argument plays no part.
 */
package com.peltavel.zjdj.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Handler for the QQ button; the debounce base drops rapid repeat taps.
 */
final class CustomerServiceActivity$$ViewInjector$OpenQqChatClickListener extends DebouncingOnClickListener {
  final CustomerServiceActivity activity;

  CustomerServiceActivity$$ViewInjector$OpenQqChatClickListener(CustomerServiceActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.openQqChat();
  }
}
