/*
 * Finishes the progress view's fade. It is built with the same show flag that showProgress
 * received.
 */
package com.peltavel.zjdj.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class LoginActivity$ProgressAnimatorListener extends AnimatorListenerAdapter
{
    final LoginActivity activity;
    /**
     * When true, the progress view must end up visible.
     */
    final boolean show;

    LoginActivity$ProgressAnimatorListener(LoginActivity activity, boolean show)
    {
        this.activity = activity;
        this.show = show;
    }

    @Override
    public void onAnimationEnd(Animator animator)
    {
        View progress = activity.progressView;
        // Re-applies the progress view's final visibility after its fade, matching what
        // showProgress set for the same flag.
        int visibility = View.GONE;
        // The flag maps directly: true leaves the progress VISIBLE, and false sets it GONE so it
        // takes no space.
        if (show)
        {
            visibility = View.VISIBLE;
        }
        progress.setVisibility(visibility);
    }
}
