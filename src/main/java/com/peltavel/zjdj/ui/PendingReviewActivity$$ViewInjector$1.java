package com.peltavel.zjdj.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Back control handler. It only calls goBack, which finishes the activity.
 */
final class PendingReviewActivity$$ViewInjector$1 extends DebouncingOnClickListener
{
    final PendingReviewActivity activity;

    PendingReviewActivity$$ViewInjector$1(PendingReviewActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void doClick(View view)
    {
        activity.goBack();
    }
}
