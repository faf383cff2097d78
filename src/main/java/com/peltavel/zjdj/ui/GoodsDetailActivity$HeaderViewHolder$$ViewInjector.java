/*
 * Fills the six view fields of a goods-detail header holder from the holder's item view. The
 * holder's constructor calls it through ButterKnife.inject(this, itemView). Each view is required,
 * and its field description names it in the error. reset sets all six back to null.
 */
package com.peltavel.zjdj.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.peltavel.zjdj.R;

public class GoodsDetailActivity$HeaderViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final GoodsDetailActivity.HeaderViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.goods_id, "field 'mGoodsID'");
    target.goodsIdText = (TextView) view;
    view = finder.findRequiredView(source, R.id.pic_image, "field 'mPicImage'");
    target.picImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitleText'");
    target.titleText = (TextView) view;
    view = finder.findRequiredView(source, R.id.price_text, "field 'mPriceText'");
    target.priceText = (TextView) view;
    view = finder.findRequiredView(source, R.id.total_sales_number, "field 'mTotalSalesNumberText'");
    target.totalSalesText = (TextView) view;
    view = finder.findRequiredView(source, R.id.total_stock_number, "field 'mTotalStockNumberText'");
    target.totalStockText = (TextView) view;
  }

  /**
   * Clears every field that inject assigned, in the same order.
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
