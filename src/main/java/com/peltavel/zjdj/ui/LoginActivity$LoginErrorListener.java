/*
 * Error side of the login request. It relies on the activity's passwordView and showProgress, and
 * always ends by hiding the progress again.
 */
package com.peltavel.zjdj.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.peltavel.zjdj.http.error.FaildError;
import com.peltavel.zjdj.utils.MyToasts;

class LoginActivity$LoginErrorListener implements Response.ErrorListener
{
    final LoginActivity activity;

    LoginActivity$LoginErrorListener(LoginActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        // Server-reported failures show their message on the password field, and other errors go
        // to a toast. Either way, the form is shown again.
        if (error instanceof FaildError)
        {
            FaildError faildError = (FaildError) error;
            // setError shows the message as the field's error popup, and requestFocus moves the
            // cursor there so the popup is visible.
            activity.passwordView.setError(faildError.message);
            activity.passwordView.requestFocus();
        }
        else
        {
            MyToasts.showError(error);
        }
        // Runs after both branches, so a failed login never leaves the progress shown and the form
        // hidden.
        activity.showProgress(false);
    }
}
