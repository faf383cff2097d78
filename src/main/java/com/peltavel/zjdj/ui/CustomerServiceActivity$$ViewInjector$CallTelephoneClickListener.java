/*
 * Forwards an accepted click to callTelephone on the CustomerServiceActivity given at
 * construction. The clicked view is ignored, so every view bound here runs the same method.
 */
package com.peltavel.zjdj.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Handler for the phone button; the debounce base drops rapid repeat taps.
 */
final class CustomerServiceActivity$$ViewInjector$CallTelephoneClickListener extends DebouncingOnClickListener {
  final CustomerServiceActivity activity;

  CustomerServiceActivity$$ViewInjector$CallTelephoneClickListener(CustomerServiceActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.callTelephone();
  }
}
