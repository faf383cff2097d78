package com.peltavel.zjdj.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Handler for the phone button; the debounce base drops rapid repeat taps.
 */
final class CustomerServiceActivity$$ViewInjector$2 extends DebouncingOnClickListener {
  final CustomerServiceActivity activity;

  CustomerServiceActivity$$ViewInjector$2(CustomerServiceActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.callTelephone();
  }
}
