package com.peltavel.zjdj.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Binds one log row. itemLayout stays a plain View because it only takes the click listener. The
 * other views are cast to TextView, so a different view type in the layout fails with a
 * ClassCastException.
 */
public class GoodsDetailActivity$LogItemViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final GoodsDetailActivity.LogItemViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558768, "field 'mItemLayout'");
    target.itemLayout = view;
    view = finder.findRequiredView(source, 2131558752, "field 'mOrderID'");
    target.orderIdText = (TextView) view;
    view = finder.findRequiredView(source, 2131558666, "field 'mTime'");
    target.timeText = (TextView) view;
    view = finder.findRequiredView(source, 2131558769, "field 'mType'");
    target.typeText = (TextView) view;
    view = finder.findRequiredView(source, 2131558755, "field 'mQuantity'");
    target.quantityText = (TextView) view;
    view = finder.findRequiredView(source, 2131558770, "field 'mUnitPrice'");
    target.unitPriceText = (TextView) view;
    view = finder.findRequiredView(source, 2131558771, "field 'mTotalPrice'");
    target.totalPriceText = (TextView) view;
  }

  /**
   * Nulls every row view reference, including the clickable layout.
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
