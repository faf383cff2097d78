/*
 * Binds the three password fields of ChangePasswordActivity and sends clicks on the done view to a
 * submit listener built around the target. Every lookup uses findRequiredView, so a layout missing
 * any of these ids fails during inject rather than later.
 */
package com.peltavel.zjdj.ui;

import android.widget.EditText;

import butterknife.ButterKnife;

import com.peltavel.zjdj.R;

public class ChangePasswordActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ChangePasswordActivity target, Object source) {
    target.oldPasswordView = (EditText) finder.findRequiredView(source, R.id.old_password, "field 'mOldPassword'");
    target.newPasswordView = (EditText) finder.findRequiredView(source, R.id.new_password, "field 'mNewPassword'");
    target.confirmPasswordView = (EditText) finder.findRequiredView(source, R.id.confirm_password, "field 'mConfirmPassword'");
    finder.findRequiredView(source, R.id.done, "method 'done'")
        .setOnClickListener(new ChangePasswordActivity$$ViewInjector$SubmitClickListener(target));
  }

  /**
   * Drops the three field references so the activity no longer holds those views. The listener on
   * the done view is left as it is.
   */
  public static void reset(ChangePasswordActivity target) {
    target.oldPasswordView = null;
    target.newPasswordView = null;
    target.confirmPasswordView = null;
  }
}
