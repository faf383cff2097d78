package com.peltavel.zjdj.ui;

import android.widget.EditText;

import butterknife.ButterKnife;

public class ChangePasswordActivity$$ViewInjector {
  /**
   * Binds the three password fields and the submit button by id; submit reads these fields, so it
   * needs this done first.
   */
  public static void inject(ButterKnife.Finder finder, final ChangePasswordActivity target, Object source) {
    target.oldPasswordView = (EditText) finder.findRequiredView(source, 2131558571, "field 'mOldPassword'");
    target.newPasswordView = (EditText) finder.findRequiredView(source, 2131558572, "field 'mNewPassword'");
    target.confirmPasswordView = (EditText) finder.findRequiredView(source, 2131558573, "field 'mConfirmPassword'");
    finder.findRequiredView(source, 2131558574, "method 'done'")
        .setOnClickListener(new ChangePasswordActivity$$ViewInjector$1(target));
  }

  /**
   * Nulls only the fields; the click listener stays on the button.
   */
  public static void reset(ChangePasswordActivity target) {
    target.oldPasswordView = null;
    target.newPasswordView = null;
    target.confirmPasswordView = null;
  }
}
