/*
 * Hosts a ViewPager whose GoodsManagePagerAdapter gets its pages by calling back into getFragment.
 * Each page is a fresh GoodsManageFragment with a show type chosen by its position.
 */
package com.peltavel.zjdj.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.peltavel.zjdj.R;
import com.peltavel.zjdj.base.MainNoMoreBaseActivity;

/**
 * Goods management: a pager of three GoodsManageFragment pages, all goods, goods on the shelf and
 * goods off the shelf.
 */
public class GoodsManagementListActivity extends MainNoMoreBaseActivity {
	/**
	 * Read by each GoodsManageFragment when it is built, so it is set before super.onCreate, where
	 * the fragment manager rebuilds saved pages.
	 */
	static GoodsManagementListActivity instance;

	/**
	 * Sent as category_id with every goods list request; 0 takes every category.
	 */
	int listFilter = 0;

	ViewPager viewPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		instance = this;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goods_management_list);
		setTitle("商品管理");
		viewPager = (ViewPager) findViewById(R.id.goods_manage_pager);
		// The adapter is given this activity and the support fragment manager, which holds the
		// pages.
		viewPager.setAdapter(new GoodsManagePagerAdapter(this, getSupportFragmentManager()));
	}

	/**
	 * Page 0 shows all goods, 1 those on the shelf and 2 those off it.
	 */
	Fragment getFragment(int position) {
		// A new fragment is built on every call. The adapter decides when to call again.
		GoodsManageFragment fragment = new GoodsManageFragment();
		switch (position)
		{
		case 1: fragment.setShowType(GoodsShowType.AlreadyShow); break;
		case 2: fragment.setShowType(GoodsShowType.NoShow); break;
		// Any position other than 1 or 2, such as 0 or an out-of-range 3, gets All.
		default: fragment.setShowType(GoodsShowType.All); break;
		}
		return fragment;
	}
}
