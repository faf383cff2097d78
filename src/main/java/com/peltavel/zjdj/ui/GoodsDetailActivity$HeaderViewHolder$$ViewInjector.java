package com.peltavel.zjdj.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Binds the six header views inside the header item view. The quoted names only describe the field
 * in the error message when a view is missing, and they need not match the actual field names.
 */
public class GoodsDetailActivity$HeaderViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final GoodsDetailActivity.HeaderViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558746, "field 'mGoodsID'");
    target.goodsIdText = (TextView) view;
    view = finder.findRequiredView(source, 2131558748, "field 'mPicImage'");
    target.picImage = (ImageView) view;
    view = finder.findRequiredView(source, 2131558474, "field 'mTitleText'");
    target.titleText = (TextView) view;
    view = finder.findRequiredView(source, 2131558749, "field 'mPriceText'");
    target.priceText = (TextView) view;
    view = finder.findRequiredView(source, 2131558750, "field 'mTotalSalesNumberText'");
    target.totalSalesText = (TextView) view;
    view = finder.findRequiredView(source, 2131558751, "field 'mTotalStockNumberText'");
    target.totalStockText = (TextView) view;
  }

  /**
   * Nulls every header view reference. bind must not run after this.
   */
  public static void reset(GoodsDetailActivity.HeaderViewHolder target) {
    target.goodsIdText = null;
    target.picImage = null;
    target.titleText = null;
    target.priceText = null;
    target.totalSalesText = null;
    target.totalStockText = null;
  }
}
