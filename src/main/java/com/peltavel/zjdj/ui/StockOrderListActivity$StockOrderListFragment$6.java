package com.peltavel.zjdj.ui;

/**
 * Cancel in the confirm dialog: nothing happens.
 */
class StockOrderListActivity$StockOrderListFragment$6 implements DialogConfirm.OnClickCancel
{
  final StockOrderListActivity$StockOrderListFragment fragment;

  StockOrderListActivity$StockOrderListFragment$6(StockOrderListActivity$StockOrderListFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onCancel()
  {
  }
}
