/*
 * Success side of the login request. It saves the account together with the server's reply, then
 * hides the progress and opens the main screen.
 */
package com.peltavel.zjdj.ui;

import com.android.volley.Response;
import com.peltavel.zjdj.app.Login;
import com.peltavel.zjdj.http.response.LoginResult;
import com.peltavel.zjdj.utils.Global;

class LoginActivity$LoginListener implements Response.Listener<LoginResult>
{
    final LoginActivity activity;
    /**
     * This is the account entered when the request was built, passed in here so it can be saved
     * with the reply.
     */
    final String account;

    LoginActivity$LoginListener(LoginActivity activity, String account)
    {
        this.activity = activity;
        this.account = account;
    }

    @Override
    public void onResponse(LoginResult response)
    {
        Login login = Login.getInstance(Global.getAppContext());
        // Save before starting MainActivity. Its onCreate checks needsLogin and would otherwise
        // send the user to StartActivity.
        login.saveLogin(account, response);
        // Hidden before leaving, so the login screen is not left showing progress if the user
        // comes back to it.
        activity.showProgress(false);
        activity.startMainActivity();
    }
}
