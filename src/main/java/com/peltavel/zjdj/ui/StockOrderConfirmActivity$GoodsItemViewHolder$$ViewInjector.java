/*
 * Fills the four view fields of one goods row holder by id from the given source, and reset sets
 * them back to null. The quoted strings only label each field in the error raised when a required
 * view is absent.
 */
package com.peltavel.zjdj.ui;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.peltavel.zjdj.R;

public class StockOrderConfirmActivity$GoodsItemViewHolder$$ViewInjector {
  public static void inject(Finder finder, StockOrderConfirmActivity$GoodsItemViewHolder target, Object source) {
    target.goodsImage = ((ImageView)finder.findRequiredView(source, R.id.goods_image_view, "field 'mGoodsImage'"));
    target.goodsName = ((TextView)finder.findRequiredView(source, R.id.goods_name_text, "field 'mGoodsName'"));
    target.price = ((TextView)finder.findRequiredView(source, R.id.price_text, "field 'mPrice'"));
    target.quantity = ((TextView)finder.findRequiredView(source, R.id.quantity, "field 'mQuantity'"));
  }

  public static void reset(StockOrderConfirmActivity$GoodsItemViewHolder target) {
    target.goodsImage = null;
    target.goodsName = null;
    target.price = null;
    target.quantity = null;
  }
}
