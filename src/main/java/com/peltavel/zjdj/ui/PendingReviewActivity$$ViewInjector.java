/*
 * Attaches a click listener holding the activity to the ok view; reset is empty because no field
 * is stored.
 */
package com.peltavel.zjdj.ui;

import butterknife.ButterKnife.Finder;

import com.peltavel.zjdj.R;

public class PendingReviewActivity$$ViewInjector
{
    public static void inject(Finder finder, PendingReviewActivity target, Object source)
    {
        finder.findRequiredView(source, R.id.ok, "method 'back'").setOnClickListener(new PendingReviewActivity$$ViewInjector$GoBackClickListener(target));
    }

    public static void reset(PendingReviewActivity target)
    {
    }
}
