/*
 * Fills the twelve view fields of StockOrderDetailActivity.FootViewHolder from the footer row's
 * view, which FootViewHolder passes as source through ButterKnife.inject(this, itemView); reset
 * nulls the same twelve fields.
 */
package com.peltavel.zjdj.ui;

import butterknife.ButterKnife;

import com.peltavel.zjdj.R;

public class StockOrderDetailActivity$FootViewHolder$$ViewInjector {
  /**
   * Every lookup is required, so the footer layout must contain all twelve ids or inject throws;
   * fields assigned before the failing lookup keep their views and the later ones stay unset.
   */
  public static void inject(ButterKnife.Finder finder, final com.peltavel.zjdj.ui.StockOrderDetailActivity.FootViewHolder target, Object source) {
    target.totalQuantity = (android.widget.TextView) finder.findRequiredView(source, R.id.total_quantity, "field 'mTotalQuantity'");
    target.totalMoney = (android.widget.TextView) finder.findRequiredView(source, R.id.total_money_text, "field 'mTotalMoney'");
    target.userName = (android.widget.TextView) finder.findRequiredView(source, R.id.user_name, "field 'mUserName'");
    target.userMobile = (android.widget.TextView) finder.findRequiredView(source, R.id.user_mobile, "field 'mUserMobile'");
    target.address = (android.widget.TextView) finder.findRequiredView(source, R.id.user_address, "field 'mAddress'");
    target.payType = (android.widget.TextView) finder.findRequiredView(source, R.id.pay_type_view, "field 'mPayType'");
    target.orderStatus = (android.widget.TextView) finder.findRequiredView(source, R.id.order_status_text, "field 'mOrderStatus'");
    target.orderRemarkLabel = (android.widget.TextView) finder.findRequiredView(source, R.id.order_remark_label, "field 'mOrderRemarkLabel'");
    target.orderRemark = (android.widget.TextView) finder.findRequiredView(source, R.id.order_remark_text, "field 'mOrderRemark'");
    target.orderCreatedTime = (android.widget.TextView) finder.findRequiredView(source, R.id.order_created_time, "field 'mOrderCreatedTime'");
    // contactService is kept as a plain View with no cast, so any widget type can carry this id;
    // the activity only sets its visibility and click listener.
    target.contactService = finder.findRequiredView(source, R.id.contact_service_button, "field 'mContactService'");
    target.orderLogLayout = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.order_log_layout, "field 'mOrderLogLayout'");
  }

  /**
   * Clears exactly the fields inject assigned, in the same order, dropping the holder's references
   * to the footer views.
   */
  public static void reset(com.peltavel.zjdj.ui.StockOrderDetailActivity.FootViewHolder target) {
    target.totalQuantity = null;
    target.totalMoney = null;
    target.userName = null;
    target.userMobile = null;
    target.address = null;
    target.payType = null;
    target.orderStatus = null;
    target.orderRemarkLabel = null;
    target.orderRemark = null;
    target.orderCreatedTime = null;
    target.contactService = null;
    target.orderLogLayout = null;
  }
}
