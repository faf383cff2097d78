/*
 * Inflates the supplier goods list layout and runs ButterKnife injection on it; container is
 * passed with attach false so the fragment manager adds the view.
 */
package com.peltavel.zjdj.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.peltavel.zjdj.R;
import com.peltavel.zjdj.base.BaseFragment;

public class SupplierGoodsFragment extends BaseFragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_supplier_goods_list, container, false);
        // Injection runs against the inflated view because the fragment has no window of its own
        // to search.
        ButterKnife.inject(this, view);
        return view;
    }

}
