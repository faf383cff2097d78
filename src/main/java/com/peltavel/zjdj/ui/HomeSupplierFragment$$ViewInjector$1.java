package com.peltavel.zjdj.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click handler for the goods tab button. The debouncing base class collapses rapid repeat taps.
 */
final class HomeSupplierFragment$$ViewInjector$1 extends DebouncingOnClickListener
{
    final HomeSupplierFragment fragment;

    HomeSupplierFragment$$ViewInjector$1(HomeSupplierFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view)
    {
        fragment.showGoodsTab();
    }
}
