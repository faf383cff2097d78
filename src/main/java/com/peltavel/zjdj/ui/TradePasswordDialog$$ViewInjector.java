/*
 * Binds the payment password dialog's grid view and its two buttons. The back button calls
 * dismissDialog and the forgot-password link calls openSetPayPassword, each through ButterKnife's
 * debouncing listener, which drops quick repeat taps. inject must run after the dialog has set its
 * content view, since each id is required and a missing one throws. reset nulls only passwordView
 * and leaves the listeners attached.
 */
package com.peltavel.zjdj.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.jungly.gridpasswordview.GridPasswordView;
import com.peltavel.zjdj.R;

public class TradePasswordDialog$$ViewInjector {
  public static void inject(Finder finder, final com.peltavel.zjdj.ui.TradePasswordDialog target, Object source) {
    target.passwordView = (GridPasswordView) finder.findRequiredView(source, R.id.pay_password_view, "field 'mPasswordView'");
    View view;
    view = finder.findRequiredView(source, R.id.back, "method 'back'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.dismissDialog();
        }
      });
    view = finder.findRequiredView(source, R.id.forgot_pay_password, "method 'forgotPassword'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.openSetPayPassword();
        }
      });
  }

  public static void reset(com.peltavel.zjdj.ui.TradePasswordDialog target) {
    target.passwordView = null;
  }
}
