/*
 * Binds SettingActivity's two checkboxes and connects six setting rows to the activity's open and
 * logout methods through debounced click listeners. The rows themselves are not kept in fields;
 * only their listeners reach the activity.
 */
package com.peltavel.zjdj.ui;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.peltavel.zjdj.R;

public class SettingActivity$$ViewInjector {
  public static void inject(Finder finder, final SettingActivity target, Object source) {
    target.soundSwitch = (CheckBox) finder.findRequiredView(source, R.id.sound_switch, "field 'mSoundSwitch'");
    target.vibrateSwitch = (CheckBox) finder.findRequiredView(source, R.id.vibrate_switch, "field 'mVibrateSwitch'");
    // The quoted strings are only descriptions used by findRequiredView; the listener calls
    // openSetPayPassword, not the method named in the text.
    finder.findRequiredView(source, R.id.pay_password_setting, "method 'onClickPayPassword'").setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.openSetPayPassword();
      }
    });
    finder.findRequiredView(source, R.id.login_password_setting, "method 'onClickLoginPassword'").setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.openChangePassword();
      }
    });
    finder.findRequiredView(source, R.id.login_notice, "method 'onClickLoginFeedback'").setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.openFeedback();
      }
    });
    finder.findRequiredView(source, R.id.login_customer_service, "method 'onClickCustomerService'").setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.openCustomerService();
      }
    });
    finder.findRequiredView(source, R.id.login_logout, "method 'onClickLogout'").setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.logout();
      }
    });
    // The row with id login_update_settings opens the about screen through openAbout.
    finder.findRequiredView(source, R.id.login_update_settings, "method 'about'").setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.openAbout();
      }
    });
  }

  /**
   * Clears only the two checkbox fields, since the clickable rows were never stored on the
   * activity.
   */
  public static void reset(SettingActivity target) {
    target.soundSwitch = null;
    target.vibrateSwitch = null;
  }
}
