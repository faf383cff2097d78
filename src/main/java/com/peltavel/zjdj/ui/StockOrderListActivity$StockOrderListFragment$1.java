package com.peltavel.zjdj.ui;

import android.view.View;

import com.peltavel.zjdj.ui.widget.PullToRefreshLayout;

/**
 * Tells the refresh layout whether the order list sits at its top or shows its last row.
 */
class StockOrderListActivity$StockOrderListFragment$1 implements PullToRefreshLayout.Pullable
{
  final StockOrderListActivity$StockOrderListFragment fragment;

  StockOrderListActivity$StockOrderListFragment$1(StockOrderListActivity$StockOrderListFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public boolean canPullDown()
  {
    // The first row must be shown with its top at the list's top.
    int first = this.fragment.layoutManager.findFirstVisibleItemPosition();
    View firstView = this.fragment.layoutManager.findViewByPosition(first);
    return (firstView != null) && (firstView.getTop() == 0) && (first == 0);
  }

  @Override
  public boolean canPullUp()
  {
    // The footer is the last row, so load-more needs it visible and at least one order held.
    int last = this.fragment.layoutManager.findLastVisibleItemPosition();
    return (last >= this.fragment.adapter.getItemCount() - 1) && (this.fragment.items.size() > 0);
  }
}
