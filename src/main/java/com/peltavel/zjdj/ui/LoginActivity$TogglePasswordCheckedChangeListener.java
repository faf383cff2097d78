/*
 * Shows the password in plain text while the checkbox is checked and masks it again when
 * unchecked, through TextViewUtils.
 */
package com.peltavel.zjdj.ui;

import android.widget.CompoundButton;

import com.peltavel.zjdj.utils.TextViewUtils;

class LoginActivity$TogglePasswordCheckedChangeListener
  implements CompoundButton.OnCheckedChangeListener
{
  /**
   * The password field is read through this activity on every change, not cached here.
   */
  final LoginActivity activity;

  LoginActivity$TogglePasswordCheckedChangeListener(LoginActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean checked)
  {
    // The checkbox state drives visibility directly. onCreate starts both unchecked and hidden, so
    // they agree.
    TextViewUtils.setPasswordVisible(activity.passwordView, checked);
  }
}
