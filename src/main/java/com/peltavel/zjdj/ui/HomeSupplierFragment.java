/*
 * Shows a two-tab screen: onCreateView inflates the layout, lets ButterKnife fill the two button
 * fields, then opens the goods tab. showGoodsTab and showBrandTab mirror each other. Each gives
 * the chosen button the selected text colour and background, gives the other button the normal
 * ones, then swaps the matching child fragment into the content area.
 */
package com.peltavel.zjdj.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.ButterKnife;

import com.peltavel.zjdj.R;
import com.peltavel.zjdj.base.BaseFragment;

public class HomeSupplierFragment extends BaseFragment {
    Button tabGoodsButton;
    Button tabBrandButton;

    /**
     * Both child fragments are created once with this fragment and reused on every tab switch.
     */
    Fragment brandFragment = new SupplierBrandFragment();
    Fragment goodsFragment = new SupplierGoodsFragment();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_supplier, container, false);
        // This must run before showGoodsTab, which dereferences the button fields.
        ButterKnife.inject(this, view);
        showGoodsTab();
        return view;
    }

    void showGoodsTab() {
        tabGoodsButton.setTextColor(getResources().getColor(R.color.tab_text_selected));
        tabGoodsButton.setBackgroundResource(R.drawable.tab_left_selected);

        tabBrandButton.setTextColor(getResources().getColor(R.color.theme_color));
        tabBrandButton.setBackgroundResource(R.drawable.tab_right_normal);

        getChildFragmentManager().beginTransaction().replace(R.id.content_view, goodsFragment).commit();
    }

    void showBrandTab() {
        tabGoodsButton.setTextColor(getResources().getColor(R.color.theme_color));
        tabGoodsButton.setBackgroundResource(R.drawable.tab_left_normal);

        tabBrandButton.setTextColor(getResources().getColor(R.color.tab_text_selected));
        tabBrandButton.setBackgroundResource(R.drawable.tab_right_selected);

        getChildFragmentManager().beginTransaction().replace(R.id.content_view, brandFragment).commit();
    }
}
