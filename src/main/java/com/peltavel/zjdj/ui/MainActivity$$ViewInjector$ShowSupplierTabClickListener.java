/*
 * Calls showSupplierTab on the held MainActivity for each tab click that the Butter Knife
 * debouncing base class passes through.
 */
package com.peltavel.zjdj.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Supplier tab handler. The tab it selects is backed by stockFragment.
 */
final class MainActivity$$ViewInjector$ShowSupplierTabClickListener extends DebouncingOnClickListener
{
    /**
     * This is the activity whose supplier tab each allowed click selects.
     */
    final MainActivity activity;

    MainActivity$$ViewInjector$ShowSupplierTabClickListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void doClick(View view)
    {
        activity.showSupplierTab();
    }
}
