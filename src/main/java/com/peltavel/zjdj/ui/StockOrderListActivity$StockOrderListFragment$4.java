package com.peltavel.zjdj.ui;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.peltavel.zjdj.utils.MyToasts;

/**
 * A failed page shows the error, frees the list for the next load and ends the pull.
 */
class StockOrderListActivity$StockOrderListFragment$4 implements ErrorListener
{
  final StockOrderListActivity$StockOrderListFragment fragment;

  StockOrderListActivity$StockOrderListFragment$4(StockOrderListActivity$StockOrderListFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onErrorResponse(VolleyError error)
  {
    this.fragment.loading = false;
    MyToasts.showError(error);
    this.fragment.refreshLayout.refreshFinish(1);
  }
}
