/*
 * Supplies a view pager with four order pages. Each page's fragment comes from the activity, and
 * each tab gets a fixed title.
 */
package com.peltavel.zjdj.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

class StockOrderListActivity$StockOrderListPagerAdapter extends FragmentStatePagerAdapter
{
  final StockOrderListActivity activity;

  public StockOrderListActivity$StockOrderListPagerAdapter(StockOrderListActivity activity, FragmentManager fragmentManager)
  {
    super(fragmentManager);
    this.activity = activity;
  }

  @Override
  public int getCount()
  {
    // The count is fixed, so the pager only asks for positions 0 through 3.
    return 4;
  }

  @Override
  public Fragment getItem(int position)
  {
    // The pager may call this again for a page whose fragment it destroyed earlier.
    return this.activity.getFragment(position);
  }

  @Override
  public CharSequence getPageTitle(int position)
  {
    String title;
    // The titles are all, in progress, done and closed. Any other position falls back to the first
    // title.
    switch (position)
    {
    case 0:
      title = "全部";
      break;
    case 1:
      title = "进行中";
      break;
    case 2:
      title = "已完成";
      break;
    case 3:
      title = "已关闭";
      break;
    default:
      title = "全部";
      break;
    }
    return title;
  }
}
