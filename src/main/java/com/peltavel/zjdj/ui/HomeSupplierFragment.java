package com.peltavel.zjdj.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.ButterKnife;

import com.peltavel.zjdj.base.BaseFragment;

/**
 * Two-tab screen. Both child fragments are created once with this fragment and reused on every tab
 * switch.
 */
public class HomeSupplierFragment extends BaseFragment {
    Button tabGoodsButton;
    Button tabBrandButton;

    Fragment brandFragment = new SupplierBrandFragment();
    Fragment goodsFragment = new SupplierGoodsFragment();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2130968660, container, false);
        ButterKnife.inject(this, view);
        // Goods is the default tab each time the view is created. The buttons must already be
        // injected by this point.
        showGoodsTab();
        return view;
    }

    /**
     * Mirror of showBrandTab. Keep the colour and background pairs swapped consistently between
     * the two methods.
     */
    void showGoodsTab() {
        tabGoodsButton.setTextColor(getResources().getColor(2131492969));
        tabGoodsButton.setBackgroundResource(2130837625);

        tabBrandButton.setTextColor(getResources().getColor(2131492892));
        tabBrandButton.setBackgroundResource(2130837624);

        getChildFragmentManager().beginTransaction().replace(2131558588, goodsFragment).commit();
    }

    void showBrandTab() {
        tabGoodsButton.setTextColor(getResources().getColor(2131492892));
        tabGoodsButton.setBackgroundResource(2130837623);

        tabBrandButton.setTextColor(getResources().getColor(2131492969));
        tabBrandButton.setBackgroundResource(2130837626);

        getChildFragmentManager().beginTransaction().replace(2131558588, brandFragment).commit();
    }
}
