package com.peltavel.zjdj.ui;

/**
 * Cancel in the confirm dialog: nothing happens.
 */
class StockOrderListActivity$StockOrderListFragment$8 implements DialogConfirm.OnClickCancel
{
  final StockOrderListActivity$StockOrderListFragment fragment;

  StockOrderListActivity$StockOrderListFragment$8(StockOrderListActivity$StockOrderListFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onCancel()
  {
  }
}
