package com.peltavel.zjdj.ui;

import com.peltavel.zjdj.utils.RequestUtils;

/**
 * Closes the order once the cancel is confirmed, then reloads the list from the start.
 */
class StockOrderListActivity$StockOrderListFragment$5 implements DialogConfirm.OnClickOK
{
  final StockOrderListActivity$StockOrderListFragment fragment;
  final int orderId;

  StockOrderListActivity$StockOrderListFragment$5(StockOrderListActivity$StockOrderListFragment fragment, int orderId)
  {
    this.fragment = fragment;
    this.orderId = orderId;
  }

  @Override
  public void onOk()
  {
    RequestUtils.closeOrder(this.orderId, new RequestUtils.OnResponse()
    {
      @Override
      public void onResponse()
      {
        StockOrderListActivity$StockOrderListFragment.access$4300(fragment, 0);
      }
    });
  }
}
