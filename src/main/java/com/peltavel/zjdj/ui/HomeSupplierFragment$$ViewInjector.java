/*
 * Binds HomeSupplierFragment's two tab buttons from the inflated view and gives each one a click
 * listener that holds the fragment; reset only nulls the two button fields and leaves the
 * listeners on the views.
 */
package com.peltavel.zjdj.ui;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife.Finder;

import com.peltavel.zjdj.R;

public class HomeSupplierFragment$$ViewInjector
{
    public static void inject(Finder finder, HomeSupplierFragment target, Object source)
    {
        View view;
        // findRequiredView throws when the id is missing, and puts the quoted description into the
        // error message.
        view = finder.findRequiredView(source, R.id.tab_goods, "field 'mTabGoodsButton' and method 'onClickTabGoods'");
        target.tabGoodsButton = ((Button) view);
        view.setOnClickListener(new HomeSupplierFragment$$ViewInjector$ShowGoodsTabClickListener(target));
        view = finder.findRequiredView(source, R.id.tab_brand, "field 'mTabBrandButton' and method 'onClickTabBrand'");
        target.tabBrandButton = ((Button) view);
        view.setOnClickListener(new HomeSupplierFragment$$ViewInjector$ShowBrandTabClickListener(target));
    }

    public static void reset(HomeSupplierFragment target)
    {
        target.tabGoodsButton = null;
        target.tabBrandButton = null;
    }
}
