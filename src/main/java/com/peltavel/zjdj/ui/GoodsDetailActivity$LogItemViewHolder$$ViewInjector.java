/*
 * Fills the seven view fields of a goods-detail log-row holder from the row's item view. The
 * holder's constructor calls it through ButterKnife.inject, and reset nulls the same seven fields.
 */
package com.peltavel.zjdj.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.peltavel.zjdj.R;

public class GoodsDetailActivity$LogItemViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final GoodsDetailActivity.LogItemViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_layout, "field 'mItemLayout'");
    // itemLayout is kept as a plain View with no cast, because the holder only attaches a click
    // listener to it.
    target.itemLayout = view;
    view = finder.findRequiredView(source, R.id.order_id, "field 'mOrderID'");
    target.orderIdText = (TextView) view;
    view = finder.findRequiredView(source, R.id.time_text, "field 'mTime'");
    target.timeText = (TextView) view;
    view = finder.findRequiredView(source, R.id.type_text, "field 'mType'");
    target.typeText = (TextView) view;
    view = finder.findRequiredView(source, R.id.quantity, "field 'mQuantity'");
    target.quantityText = (TextView) view;
    view = finder.findRequiredView(source, R.id.unit_price, "field 'mUnitPrice'");
    target.unitPriceText = (TextView) view;
    view = finder.findRequiredView(source, R.id.total_price, "field 'mTotalPrice'");
    target.totalPriceText = (TextView) view;
  }

  /**
   * Expects a holder whose fields inject has set. After this call the holder has to be injected
   * again before bind can use it.
   */
  public static void reset(GoodsDetailActivity.LogItemViewHolder target) {
    target.itemLayout = null;
    target.orderIdText = null;
    target.timeText = null;
    target.typeText = null;
    target.quantityText = null;
    target.unitPriceText = null;
    target.totalPriceText = null;
  }
}
