package com.peltavel.zjdj.ui;

import butterknife.ButterKnife;

/**
 * Fills the goods row holder's image, name, price and quantity views. Each is required in the row
 * layout.
 */
public class StockOrderDetailActivity$GoodsItemViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.peltavel.zjdj.ui.StockOrderDetailActivity.GoodsItemViewHolder target, Object source) {
    target.goodsImage = (android.widget.ImageView) finder.findRequiredView(source, 2131558753, "field 'mGoodsImage'");
    target.goodsName = (android.widget.TextView) finder.findRequiredView(source, 2131558754, "field 'mGoodsName'");
    target.price = (android.widget.TextView) finder.findRequiredView(source, 2131558749, "field 'mPrice'");
    target.quantity = (android.widget.TextView) finder.findRequiredView(source, 2131558755, "field 'mQuantity'");
  }

  /**
   * Nulls the same four fields.
   */
  public static void reset(com.peltavel.zjdj.ui.StockOrderDetailActivity.GoodsItemViewHolder target) {
    target.goodsImage = null;
    target.goodsName = null;
    target.price = null;
    target.quantity = null;
  }
}
