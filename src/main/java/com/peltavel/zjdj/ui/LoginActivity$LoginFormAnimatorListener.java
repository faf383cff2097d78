/*
 * Finishes the login form's fade. It is built with the same show flag that showProgress received.
 */
package com.peltavel.zjdj.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class LoginActivity$LoginFormAnimatorListener extends AnimatorListenerAdapter
{
    final LoginActivity activity;
    /**
     * When true, progress is being shown, so the form must end up hidden.
     */
    final boolean show;

    LoginActivity$LoginFormAnimatorListener(LoginActivity activity, boolean show)
    {
        this.activity = activity;
        this.show = show;
    }

    @Override
    public void onAnimationEnd(Animator animator)
    {
        View formView = activity.loginFormView;
        // Re-applies the form's final visibility after the fade, matching the value showProgress
        // set for the same flag.
        int visibility = View.VISIBLE;
        // The form is the inverse of the flag: true sets it GONE, so it takes no space, and false
        // makes it VISIBLE.
        if (show)
        {
            visibility = View.GONE;
        }
        formView.setVisibility(visibility);
    }
}
