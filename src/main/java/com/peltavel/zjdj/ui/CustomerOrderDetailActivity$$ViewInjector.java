/*
 * Binds and unbinds the order detail screen's goods list, its action button bar and four action
 * buttons. inject casts each found view to its field's type, so an id placed on a view of another
 * class fails with a ClassCastException. reset drops the references so those views can be
 * released.
 */
package com.peltavel.zjdj.ui;

import butterknife.ButterKnife;

import com.peltavel.zjdj.R;

/**
 * Fills CustomerOrderDetailActivity's six view fields from its content view. Each lookup is
 * required and fails, naming the field, if the view is absent.
 */
public class CustomerOrderDetailActivity$$ViewInjector {
  /**
   * Runs through ButterKnife.inject(this) in onCreate, after setContentView, because the views
   * must already exist.
   */
  public static void inject(ButterKnife.Finder finder, final com.peltavel.zjdj.ui.CustomerOrderDetailActivity target, Object source) {
    // Each lookup stands alone, so their order does not matter. However, a lookup that throws
    // leaves every field after it unset.
    target.goodsList = (android.support.v7.widget.RecyclerView) finder.findRequiredView(source, R.id.order_goods_list, "field 'goodsList'");
    target.buttonsLayout = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.order_action_buttons, "field 'buttonsLayout'");
    target.deliveryButton = (android.widget.Button) finder.findRequiredView(source, R.id.delivery_action_button, "field 'deliveryButton'");
    target.receiveButton = (android.widget.Button) finder.findRequiredView(source, R.id.receive_action_button, "field 'receiveButton'");
    target.disagreeButton = (android.widget.Button) finder.findRequiredView(source, R.id.dispute_disagree_button, "field 'disagreeButton'");
    target.agreeButton = (android.widget.Button) finder.findRequiredView(source, R.id.dispute_agree_button, "field 'agreeButton'");
  }

  /**
   * Nulls the same six fields that inject sets.
   */
  public static void reset(com.peltavel.zjdj.ui.CustomerOrderDetailActivity target) {
    target.goodsList = null;
    target.buttonsLayout = null;
    target.deliveryButton = null;
    target.receiveButton = null;
    target.disagreeButton = null;
    target.agreeButton = null;
  }
}
