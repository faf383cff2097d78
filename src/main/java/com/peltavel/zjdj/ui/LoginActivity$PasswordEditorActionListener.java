/*
 * Lets the Done key on the password field's keyboard submit the login form through attemptLogin,
 * the same path the login button uses.
 */
package com.peltavel.zjdj.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class LoginActivity$PasswordEditorActionListener
  implements TextView.OnEditorActionListener
{
  final LoginActivity activity;

  LoginActivity$PasswordEditorActionListener(LoginActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent)
  {
    // This action submits from the password field. Any other action is left to default handling.
    if (actionId == EditorInfo.IME_ACTION_DONE)
    {
      activity.attemptLogin();
      // Returning true marks the action as handled, so the editor does not also run its default
      // Done behaviour.
      return true;
    }
    return false;
  }
}
