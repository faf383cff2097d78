package com.peltavel.zjdj.ui;

import com.android.volley.Response.Listener;
import com.peltavel.zjdj.http.response.WareHouseShopOrderListResult;

/**
 * Appends a page of orders. The list's limit parameter is a page number: a reply to page 0 comes
 * after the list was emptied, so the next page is 1; each later reply moves on one page. A reply
 * without rows moves on none, so the next load-more asks for the same page again.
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
    this.fragment.pageIndex = (this.fragment.items.isEmpty() ? 0 : this.fragment.pageIndex) + (result.data == null || result.data.isEmpty() ? 0 : 1);
    if (result.data != null)
      this.fragment.items.addAll(result.data);
    this.fragment.adapter.notifyDataSetChanged();
    this.fragment.updateEmptyView();
    this.fragment.refreshLayout.refreshFinish(0);
  }
}
