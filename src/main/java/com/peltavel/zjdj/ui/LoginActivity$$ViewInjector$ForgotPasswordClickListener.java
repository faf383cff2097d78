/*
 * Turns each forgot-password click that the Butter Knife debouncing base class lets through into a
 * forgotPassword call on the held LoginActivity.
 */
package com.peltavel.zjdj.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forgot-password link handler. It passes the clicked view through to forgotPassword.
 */
final class LoginActivity$$ViewInjector$ForgotPasswordClickListener extends DebouncingOnClickListener
{
    /**
     * This is the activity that receives the call along with the clicked view.
     */
    final LoginActivity activity;

    LoginActivity$$ViewInjector$ForgotPasswordClickListener(LoginActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void doClick(View view)
    {
        activity.forgotPassword(view);
    }
}
