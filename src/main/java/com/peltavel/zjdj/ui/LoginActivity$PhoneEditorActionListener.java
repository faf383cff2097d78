/*
 * Turns the Next key on the phone field's keyboard into a jump to the password field.
 */
package com.peltavel.zjdj.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class LoginActivity$PhoneEditorActionListener
  implements TextView.OnEditorActionListener
{
  final LoginActivity activity;

  LoginActivity$PhoneEditorActionListener(LoginActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent)
  {
    // Only this action moves focus to the password field and consumes the event. Other actions
    // fall through to default handling.
    if (actionId == EditorInfo.IME_ACTION_NEXT)
    {
      activity.passwordView.requestFocus();
      // Returning true marks the action as handled, so the editor does not also search for the
      // next focus itself.
      return true;
    }
    // Returning false for other actions, such as Done, leaves them to the editor's default
    // handling.
    return false;
  }
}
