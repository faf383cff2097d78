package com.peltavel.zjdj.ui;

import butterknife.ButterKnife;

/**
 * Fills the footer holder's twelve view fields from the footer item view given to
 * ButterKnife.inject in its constructor.
 */
public class StockOrderDetailActivity$FootViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.peltavel.zjdj.ui.StockOrderDetailActivity.FootViewHolder target, Object source) {
    // Every lookup is required. If the footer layout lacks one of these ids, inject fails with the
    // quoted field name instead of leaving a null field.
    target.totalQuantity = (android.widget.TextView) finder.findRequiredView(source, 2131558734, "field 'mTotalQuantity'");
    target.totalMoney = (android.widget.TextView) finder.findRequiredView(source, 2131558650, "field 'mTotalMoney'");
    target.userName = (android.widget.TextView) finder.findRequiredView(source, 2131558795, "field 'mUserName'");
    target.userMobile = (android.widget.TextView) finder.findRequiredView(source, 2131558796, "field 'mUserMobile'");
    target.address = (android.widget.TextView) finder.findRequiredView(source, 2131558797, "field 'mAddress'");
    target.payType = (android.widget.TextView) finder.findRequiredView(source, 2131558669, "field 'mPayType'");
    target.orderStatus = (android.widget.TextView) finder.findRequiredView(source, 2131558736, "field 'mOrderStatus'");
    target.orderRemarkLabel = (android.widget.TextView) finder.findRequiredView(source, 2131558737, "field 'mOrderRemarkLabel'");
    target.orderRemark = (android.widget.TextView) finder.findRequiredView(source, 2131558738, "field 'mOrderRemark'");
    target.orderCreatedTime = (android.widget.TextView) finder.findRequiredView(source, 2131558742, "field 'mOrderCreatedTime'");
    // contactService is kept as a plain View with no cast, so any view type with this id works.
    target.contactService = finder.findRequiredView(source, 2131558743, "field 'mContactService'");
    target.orderLogLayout = (android.widget.LinearLayout) finder.findRequiredView(source, 2131558745, "field 'mOrderLogLayout'");
  }

  /**
   * Nulls exactly the twelve fields that inject sets.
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
