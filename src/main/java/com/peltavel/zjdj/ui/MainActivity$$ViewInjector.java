/*
 * Fills MainActivity's nine tab fields (a normal icon, a selected icon and a name label for each
 * of three tabs) and attaches click listeners to the three tab containers. The containers
 * themselves are not stored, so reset nulls only the nine fields and the listeners stay on the
 * views.
 */
package com.peltavel.zjdj.ui;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.peltavel.zjdj.R;

public class MainActivity$$ViewInjector
{
    public static void inject(Finder finder, MainActivity target, Object source)
    {
        // findRequiredView throws if an id is missing from the layout being bound, so every one of
        // these views must exist there.
        target.moduleImage1 = ((ImageView) finder.findRequiredView(source, R.id.module_image1, "field 'mModuleImage1'"));
        target.moduleSelectedImage1 = ((ImageView) finder.findRequiredView(source, R.id.module_selected_image1, "field 'mModuleSelectedImage1'"));
        target.moduleImage2 = ((ImageView) finder.findRequiredView(source, R.id.module_image2, "field 'mModuleImage2'"));
        target.moduleSelectedImage2 = ((ImageView) finder.findRequiredView(source, R.id.module_selected_image2, "field 'mModuleSelectedImage2'"));
        target.moduleImage3 = ((ImageView) finder.findRequiredView(source, R.id.module_image3, "field 'mModuleImage3'"));
        target.moduleSelectedImage3 = ((ImageView) finder.findRequiredView(source, R.id.module_selected_image3, "field 'mModuleSelectedImage3'"));
        target.moduleName1 = ((TextView) finder.findRequiredView(source, R.id.module_name1, "field 'mModuleName1'"));
        target.moduleName2 = ((TextView) finder.findRequiredView(source, R.id.module_name2, "field 'mModuleName2'"));
        target.moduleName3 = ((TextView) finder.findRequiredView(source, R.id.module_name3, "field 'mModuleName3'"));
        // Each listener is built with the activity as its only argument; the quoted method names
        // appear only in the error description.
        finder.findRequiredView(source, R.id.my_shop, "method 'onClickMyShop'").setOnClickListener(new MainActivity$$ViewInjector$ShowMyShopTabClickListener(target));
        finder.findRequiredView(source, R.id.supplier, "method 'onClickSupplier'").setOnClickListener(new MainActivity$$ViewInjector$ShowSupplierTabClickListener(target));
        finder.findRequiredView(source, R.id.wallet, "method 'onClickWallet'").setOnClickListener(new MainActivity$$ViewInjector$ShowWalletTabClickListener(target));
    }

    public static void reset(MainActivity target)
    {
        // reset undoes only the field assignments made by inject.
        target.moduleImage1 = null;
        target.moduleSelectedImage1 = null;
        target.moduleImage2 = null;
        target.moduleSelectedImage2 = null;
        target.moduleImage3 = null;
        target.moduleSelectedImage3 = null;
        target.moduleName1 = null;
        target.moduleName2 = null;
        target.moduleName3 = null;
    }
}
