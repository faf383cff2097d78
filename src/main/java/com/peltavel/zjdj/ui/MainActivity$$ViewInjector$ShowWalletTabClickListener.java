/*
 * Calls showWalletTab on the held MainActivity for each tab click that the Butter Knife debouncing
 * base class passes through.
 */
package com.peltavel.zjdj.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Wallet tab handler. It shows the web app fragment built in onCreate.
 */
final class MainActivity$$ViewInjector$ShowWalletTabClickListener extends DebouncingOnClickListener
{
    /**
     * This is the activity whose wallet tab each allowed click selects.
     */
    final MainActivity activity;

    MainActivity$$ViewInjector$ShowWalletTabClickListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void doClick(View view)
    {
        activity.showWalletTab();
    }
}
