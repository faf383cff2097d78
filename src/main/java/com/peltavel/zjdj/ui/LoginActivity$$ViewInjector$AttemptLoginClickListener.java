/*
 * Turns each login button click that the Butter Knife debouncing base class lets through into a
 * call to attemptLogin on the held LoginActivity.
 */
package com.peltavel.zjdj.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Login button handler. It runs the same validation as the keyboard submit action.
 */
final class LoginActivity$$ViewInjector$AttemptLoginClickListener extends DebouncingOnClickListener
{
    /**
     * This is the activity whose login attempt each allowed click starts.
     */
    final LoginActivity activity;

    LoginActivity$$ViewInjector$AttemptLoginClickListener(LoginActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void doClick(View view)
    {
        activity.attemptLogin();
    }
}
