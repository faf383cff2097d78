package com.peltavel.zjdj.ui;

import butterknife.ButterKnife.Finder;

public class PendingReviewActivity$$ViewInjector
{
    public static void inject(Finder finder, PendingReviewActivity target, Object source)
    {
        finder.findRequiredView(source, 2131558603, "method 'back'").setOnClickListener(new PendingReviewActivity$$ViewInjector$1(target));
    }

    /**
     * Empty because inject binds no fields, only a click listener.
     */
    public static void reset(PendingReviewActivity target)
    {
    }
}
