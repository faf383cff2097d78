/*
 * Binds the order detail footer: quantity and money totals, customer name, phone and address,
 * payment type, status, remark, creation time, two contact buttons, the order log layout, and the
 * dispute label and text. inject and reset cover the same fourteen fields. A field added to the
 * holder needs a line in both, or reset leaves a stale view reference behind.
 */
package com.peltavel.zjdj.ui;

import butterknife.ButterKnife;

import com.peltavel.zjdj.R;

/**
 * Fills the footer holder's fourteen view fields from the footer item view given to
 * ButterKnife.inject in its constructor.
 */
public class CustomerOrderDetailActivity$FootViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.peltavel.zjdj.ui.CustomerOrderDetailActivity.FootViewHolder target, Object source) {
    // Every lookup is required. If the footer layout lacks one of these ids, inject fails with the
    // quoted field name instead of leaving a null field.
    target.totalQuantity = (android.widget.TextView) finder.findRequiredView(source, R.id.total_goods_amount, "field 'totalQuantity'");
    // Field names and ids differ here. totalMoney reads order_total_money and totalQuantity reads
    // total_goods_amount, so layout changes must follow the ids, not the field names.
    target.totalMoney = (android.widget.TextView) finder.findRequiredView(source, R.id.order_total_money, "field 'totalMoney'");
    target.userName = (android.widget.TextView) finder.findRequiredView(source, R.id.customer_name, "field 'userName'");
    target.userMobile = (android.widget.TextView) finder.findRequiredView(source, R.id.customer_mobile, "field 'userMobile'");
    target.address = (android.widget.TextView) finder.findRequiredView(source, R.id.customer_address, "field 'address'");
    target.payType = (android.widget.TextView) finder.findRequiredView(source, R.id.pay_type, "field 'payType'");
    target.orderStatus = (android.widget.TextView) finder.findRequiredView(source, R.id.order_status, "field 'orderStatus'");
    target.orderRemark = (android.widget.TextView) finder.findRequiredView(source, R.id.order_remark, "field 'orderRemark'");
    target.orderCreatedTime = (android.widget.TextView) finder.findRequiredView(source, R.id.order_createdtime, "field 'orderCreatedTime'");
    // The two contact buttons are kept as plain Views with no cast, so any view type with these
    // ids works.
    target.contactServiceButton = finder.findRequiredView(source, R.id.contact_service, "field 'contactServiceButton'");
    target.contactBuyerButton = finder.findRequiredView(source, R.id.contact_buyer, "field 'contactBuyerButton'");
    // Cast to LinearLayout, so the order_logs view must be a LinearLayout or a subclass.
    target.orderLogLayout = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.order_logs, "field 'orderLogLayout'");
    // The dispute label and detail are required even for orders without a dispute. A layout can
    // hide them by visibility but cannot leave them out.
    target.disputeDetailLabel = (android.widget.TextView) finder.findRequiredView(source, R.id.dispute_detail_label, "field 'disputeDetailLabel'");
    target.disputeDetail = (android.widget.TextView) finder.findRequiredView(source, R.id.dispute_detail, "field 'disputeDetail'");
  }

  /**
   * Nulls exactly the fourteen fields that inject sets.
   */
  public static void reset(com.peltavel.zjdj.ui.CustomerOrderDetailActivity.FootViewHolder target) {
    target.totalQuantity = null;
    target.totalMoney = null;
    target.userName = null;
    target.userMobile = null;
    target.address = null;
    target.payType = null;
    target.orderStatus = null;
    target.orderRemark = null;
    target.orderCreatedTime = null;
    target.contactServiceButton = null;
    target.contactBuyerButton = null;
    target.orderLogLayout = null;
    target.disputeDetailLabel = null;
    target.disputeDetail = null;
  }
}
