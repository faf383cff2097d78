/*
 * Connects StockOrderDetailActivity to the views of its content layout. inject looks up the goods
 * list, the button bar and its four buttons by resource id and assigns them straight to the
 * activity's package-private fields; reset sets those same fields back to null.
 */
package com.peltavel.zjdj.ui;

import butterknife.ButterKnife;

import com.peltavel.zjdj.R;

public class StockOrderDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.peltavel.zjdj.ui.StockOrderDetailActivity target, Object source) {
    // findRequiredView throws when source holds no view with the id, and the quoted text names the
    // field in the message, so inject must run after the layout holding these ids is set.
    target.goodsList = (android.support.v7.widget.RecyclerView) finder.findRequiredView(source, R.id.goods_recycler_view, "field 'mGoodsList'");
    target.buttonsLayout = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.buttons_layout, "field 'mButtonsLayout'");
    target.payButton = (android.widget.Button) finder.findRequiredView(source, R.id.pay_button, "field 'mPayButton'");
    target.receiveButton = (android.widget.Button) finder.findRequiredView(source, R.id.receive_button, "field 'mReceiveButton'");
    target.closeButton = (android.widget.Button) finder.findRequiredView(source, R.id.close_button, "field 'mCloseButton'");
    target.refundButton = (android.widget.Button) finder.findRequiredView(source, R.id.refund_button, "field 'mRefundButton'");
  }

  public static void reset(com.peltavel.zjdj.ui.StockOrderDetailActivity target) {
    target.goodsList = null;
    target.buttonsLayout = null;
    target.payButton = null;
    target.receiveButton = null;
    target.closeButton = null;
    target.refundButton = null;
  }
}
