/*
 * Turns each back control click that the Butter Knife debouncing base class lets through into a
 * goBack call on the held activity.
 */
package com.peltavel.zjdj.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Back control handler. It only calls goBack, which finishes the activity.
 */
final class PendingReviewActivity$$ViewInjector$GoBackClickListener extends DebouncingOnClickListener
{
    /**
     * This is the activity that each allowed click sends back.
     */
    final PendingReviewActivity activity;

    PendingReviewActivity$$ViewInjector$GoBackClickListener(PendingReviewActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void doClick(View view)
    {
        activity.goBack();
    }
}
