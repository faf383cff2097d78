/*
 * Supplies the three tabs of the goods screen: fragments come from the activity's getFragment by
 * position, titles are fixed per position, and any position outside 0 to 2 gets the same title as
 * position 0.
 */
package com.peltavel.zjdj.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

class GoodsManagePagerAdapter extends FragmentStatePagerAdapter {
	final GoodsManagementListActivity activity;
	public GoodsManagePagerAdapter(GoodsManagementListActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public Fragment getItem(int position) {
		return activity.getFragment(position);
	}

	@Override
	public int getCount() {
		return 3;
	}
	
	@Override
	public CharSequence getPageTitle(int position) {
		switch (position)
		{
		case 0: return "全部";
		case 1: return "已上架";
		case 2: return "未上架";
		default: return "全部";
		}
	}
}
