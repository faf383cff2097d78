/*
 * Binds the four views of a goods row (image, name, price and quantity) to a GoodsItemViewHolder
 * from its item view, and reset clears them again.
 */
package com.peltavel.zjdj.ui;

import butterknife.ButterKnife;

import com.peltavel.zjdj.R;

public class StockOrderDetailActivity$GoodsItemViewHolder$$ViewInjector {
  /**
   * Each id must exist in the goods item layout, because findRequiredView throws for a missing
   * one.
   */
  public static void inject(ButterKnife.Finder finder, final com.peltavel.zjdj.ui.StockOrderDetailActivity.GoodsItemViewHolder target, Object source) {
    target.goodsImage = (android.widget.ImageView) finder.findRequiredView(source, R.id.goods_image_view, "field 'mGoodsImage'");
    target.goodsName = (android.widget.TextView) finder.findRequiredView(source, R.id.goods_name_text, "field 'mGoodsName'");
    target.price = (android.widget.TextView) finder.findRequiredView(source, R.id.price_text, "field 'mPrice'");
    target.quantity = (android.widget.TextView) finder.findRequiredView(source, R.id.quantity, "field 'mQuantity'");
  }

  public static void reset(com.peltavel.zjdj.ui.StockOrderDetailActivity.GoodsItemViewHolder target) {
    target.goodsImage = null;
    target.goodsName = null;
    target.price = null;
    target.quantity = null;
  }
}
