package com.peltavel.zjdj.ui;

import com.peltavel.zjdj.utils.RequestUtils;

/**
 * Confirms receipt of the order, then reloads the list from the start.
 */
class StockOrderListActivity$StockOrderListFragment$7 implements DialogConfirm.OnClickOK
{
  final StockOrderListActivity$StockOrderListFragment fragment;
  final int orderId;

  StockOrderListActivity$StockOrderListFragment$7(StockOrderListActivity$StockOrderListFragment fragment, int orderId)
  {
    this.fragment = fragment;
    this.orderId = orderId;
  }

  @Override
  public void onOk()
  {
    RequestUtils.receiveOrder(this.orderId, new RequestUtils.OnResponse()
    {
      @Override
      public void onResponse()
      {
        StockOrderListActivity$StockOrderListFragment.access$4300(fragment, 0);
      }
    });
  }
}
