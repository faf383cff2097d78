package com.peltavel.zjdj.ui;

import butterknife.ButterKnife;

/**
 * Fills StockOrderDetailActivity's six view fields from its content view. Each lookup is required
 * and fails, naming the field, if the view is absent.
 */
public class StockOrderDetailActivity$$ViewInjector {
  /**
   * Runs through ButterKnife.inject(this) in onCreate, after setContentView, because the views
   * must already exist.
   */
  public static void inject(ButterKnife.Finder finder, final com.peltavel.zjdj.ui.StockOrderDetailActivity target, Object source) {
    target.goodsList = (android.support.v7.widget.RecyclerView) finder.findRequiredView(source, 2131558535, "field 'mGoodsList'");
    target.buttonsLayout = (android.widget.LinearLayout) finder.findRequiredView(source, 2131558536, "field 'mButtonsLayout'");
    target.payButton = (android.widget.Button) finder.findRequiredView(source, 2131558660, "field 'mPayButton'");
    target.receiveButton = (android.widget.Button) finder.findRequiredView(source, 2131558657, "field 'mReceiveButton'");
    target.closeButton = (android.widget.Button) finder.findRequiredView(source, 2131558658, "field 'mCloseButton'");
    target.refundButton = (android.widget.Button) finder.findRequiredView(source, 2131558659, "field 'mRefundButton'");
  }

  /**
   * Nulls the same six fields that inject sets.
   */
  public static void reset(com.peltavel.zjdj.ui.StockOrderDetailActivity target) {
    target.goodsList = null;
    target.buttonsLayout = null;
    target.payButton = null;
    target.receiveButton = null;
    target.closeButton = null;
    target.refundButton = null;
  }
}
