/*
 * Calls showMyShopTab on the held MainActivity for each tab click that the Butter Knife debouncing
 * base class passes through.
 */
package com.peltavel.zjdj.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * My-shop tab handler. A repeat tap on the current tab changes nothing.
 */
final class MainActivity$$ViewInjector$ShowMyShopTabClickListener extends DebouncingOnClickListener
{
    /**
     * This is the activity whose shop tab each allowed click selects.
     */
    final MainActivity activity;

    MainActivity$$ViewInjector$ShowMyShopTabClickListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void doClick(View view)
    {
        activity.showMyShopTab();
    }
}
