package com.peltavel.zjdj.ui;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

public class MainActivity$$ViewInjector
{
    /**
     * Binds the three icon pairs and labels, then the three clickable tab areas. Every tab method
     * dereferences these views, so this must run before any tab switch.
     */
    public static void inject(Finder finder, MainActivity target, Object source)
    {
        target.moduleImage1 = ((ImageView) finder.findRequiredView(source, 2131558592, "field 'mModuleImage1'"));
        target.moduleSelectedImage1 = ((ImageView) finder.findRequiredView(source, 2131558593, "field 'mModuleSelectedImage1'"));
        target.moduleImage2 = ((ImageView) finder.findRequiredView(source, 2131558596, "field 'mModuleImage2'"));
        target.moduleSelectedImage2 = ((ImageView) finder.findRequiredView(source, 2131558597, "field 'mModuleSelectedImage2'"));
        target.moduleImage3 = ((ImageView) finder.findRequiredView(source, 2131558600, "field 'mModuleImage3'"));
        target.moduleSelectedImage3 = ((ImageView) finder.findRequiredView(source, 2131558601, "field 'mModuleSelectedImage3'"));
        target.moduleName1 = ((TextView) finder.findRequiredView(source, 2131558594, "field 'mModuleName1'"));
        target.moduleName2 = ((TextView) finder.findRequiredView(source, 2131558598, "field 'mModuleName2'"));
        target.moduleName3 = ((TextView) finder.findRequiredView(source, 2131558602, "field 'mModuleName3'"));
        finder.findRequiredView(source, 2131558591, "method 'onClickMyShop'").setOnClickListener(new MainActivity$$ViewInjector$1(target));
        finder.findRequiredView(source, 2131558595, "method 'onClickSupplier'").setOnClickListener(new MainActivity$$ViewInjector$2(target));
        finder.findRequiredView(source, 2131558599, "method 'onClickWallet'").setOnClickListener(new MainActivity$$ViewInjector$3(target));
    }

    /**
     * Only the views are cleared. The click listeners keep their reference to the activity.
     */
    public static void reset(MainActivity target)
    {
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
