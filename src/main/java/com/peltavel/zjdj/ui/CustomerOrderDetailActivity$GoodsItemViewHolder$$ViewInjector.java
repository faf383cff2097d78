/*
 * Binds and clears the image, name, price and quantity views of one goods row in the order detail
 * list. inject casts goods_image to ImageView and the other three to TextView, so the row layout's
 * views with these ids must be of those classes.
 */
package com.peltavel.zjdj.ui;

import butterknife.ButterKnife;

import com.peltavel.zjdj.R;

/**
 * Fills one goods row's four view fields. Every lookup is required, so the row layout must hold
 * all four ids.
 */
public class CustomerOrderDetailActivity$GoodsItemViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.peltavel.zjdj.ui.CustomerOrderDetailActivity.GoodsItemViewHolder target, Object source) {
    target.goodsImage = (android.widget.ImageView) finder.findRequiredView(source, R.id.goods_image, "field 'goodsImage'");
    target.goodsName = (android.widget.TextView) finder.findRequiredView(source, R.id.goods_name, "field 'goodsName'");
    target.price = (android.widget.TextView) finder.findRequiredView(source, R.id.goods_price, "field 'price'");
    target.quantity = (android.widget.TextView) finder.findRequiredView(source, R.id.goods_quantity, "field 'quantity'");
  }

  /**
   * Nulls the four view fields; goodsItem keeps its value.
   */
  public static void reset(com.peltavel.zjdj.ui.CustomerOrderDetailActivity.GoodsItemViewHolder target) {
    target.goodsImage = null;
    target.goodsName = null;
    target.price = null;
    target.quantity = null;
  }
}
