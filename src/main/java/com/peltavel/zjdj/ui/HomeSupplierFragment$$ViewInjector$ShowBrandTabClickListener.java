/*
 * Calls showBrandTab on the held HomeSupplierFragment for each brand tab click that the Butter
 * Knife debouncing base class passes to doClick.
 */
package com.peltavel.zjdj.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click handler for the brand tab button. The debouncing base class collapses rapid repeat taps.
 */
final class HomeSupplierFragment$$ViewInjector$ShowBrandTabClickListener extends DebouncingOnClickListener
{
    /**
     * This is the fragment whose brand tab each allowed click selects.
     */
    final HomeSupplierFragment fragment;

    HomeSupplierFragment$$ViewInjector$ShowBrandTabClickListener(HomeSupplierFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view)
    {
        fragment.showBrandTab();
    }
}
