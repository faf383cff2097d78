package com.peltavel.zjdj.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Supplier tab handler. The tab it selects is backed by stockFragment.
 */
final class MainActivity$$ViewInjector$2 extends DebouncingOnClickListener
{
    final MainActivity activity;

    MainActivity$$ViewInjector$2(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void doClick(View view)
    {
        activity.showSupplierTab();
    }
}
