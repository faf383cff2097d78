package com.peltavel.zjdj.ui;

import com.android.volley.Response.Listener;
import com.peltavel.zjdj.http.response.WareHouseShopOrderListResult;

/**
 * Appends a page of orders. The list's limit parameter is an offset, so the number of orders held
 * becomes the start of the next page.
 */
class StockOrderListActivity$StockOrderListFragment$3 implements Listener<WareHouseShopOrderListResult>
{
  final StockOrderListActivity$StockOrderListFragment fragment;

  StockOrderListActivity$StockOrderListFragment$3(StockOrderListActivity$StockOrderListFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onResponse(WareHouseShopOrderListResult result)
  {
    this.fragment.loading = false;
    if (result.data != null)
      this.fragment.items.addAll(result.data);
    this.fragment.pageIndex = this.fragment.items.size();
    this.fragment.adapter.notifyDataSetChanged();
    this.fragment.updateEmptyView();
    this.fragment.refreshLayout.refreshFinish(0);
  }
}
