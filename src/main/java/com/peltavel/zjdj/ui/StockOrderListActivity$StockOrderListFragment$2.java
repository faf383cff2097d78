package com.peltavel.zjdj.ui;

import com.peltavel.zjdj.ui.widget.PullToRefreshLayout;

/**
 * Pull down reloads from the start; pull up loads the orders after the ones already held.
 */
class StockOrderListActivity$StockOrderListFragment$2 implements PullToRefreshLayout.OnRefreshListener
{
  final StockOrderListActivity$StockOrderListFragment fragment;

  StockOrderListActivity$StockOrderListFragment$2(StockOrderListActivity$StockOrderListFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh(PullToRefreshLayout pullToRefreshLayout)
  {
    StockOrderListActivity$StockOrderListFragment.access$4300(this.fragment, 0);
  }

  @Override
  public void onLoadMore(PullToRefreshLayout pullToRefreshLayout)
  {
    StockOrderListActivity$StockOrderListFragment.access$4300(this.fragment, this.fragment.pageIndex);
  }
}
