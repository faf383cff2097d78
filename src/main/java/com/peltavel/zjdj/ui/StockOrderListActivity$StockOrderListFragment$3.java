package com.peltavel.zjdj.ui;

import com.android.volley.Response.Listener;
import com.peltavel.zjdj.http.response.WareHouseShopOrderListResult;

/**
 * Appends a page of orders. The list's limit parameter is a page number: a reply to page 0 comes
 * after the list was emptied, so the next page is 1; each later reply moves on one page.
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
    this.fragment.pageIndex = this.fragment.items.isEmpty() ? 1 : this.fragment.pageIndex + 1;
    if (result.data != null)
      this.fragment.items.addAll(result.data);
    this.fragment.adapter.notifyDataSetChanged();
    this.fragment.updateEmptyView();
    this.fragment.refreshLayout.refreshFinish(0);
  }
}
