/*
 * Wires the start screen's login button so each click calls openLogin on the activity; no fields
 * are bound, so reset has nothing to clear.
 */
package com.peltavel.zjdj.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.peltavel.zjdj.R;

public class StartActivity$$ViewInjector {
  public static void inject(Finder finder, final com.peltavel.zjdj.ui.StartActivity target, Object source) {
    View view;
    // Throws if the layout has no login_button, so inject must follow setContentView.
    view = finder.findRequiredView(source, R.id.login_button, "method 'onClickLogin'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.openLogin();
        }
      });
  }

  public static void reset(com.peltavel.zjdj.ui.StartActivity target) {
  }
}
