package com.peltavel.zjdj.ui;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

public class StockOrderConfirmActivity$GoodsItemViewHolder$$ViewInjector {
  /**
   * Binds a goods row's image, name, price and quantity views from the row view. Each is required,
   * so a missing id throws during inject.
   */
  public static void inject(Finder paramFinder, StockOrderConfirmActivity$GoodsItemViewHolder paramGoodsItemViewHolder, Object paramObject) {
    paramGoodsItemViewHolder.goodsImage = ((ImageView)paramFinder.findRequiredView(paramObject, 2131558753, "field 'mGoodsImage'"));
    paramGoodsItemViewHolder.goodsName = ((TextView)paramFinder.findRequiredView(paramObject, 2131558754, "field 'mGoodsName'"));
    paramGoodsItemViewHolder.price = ((TextView)paramFinder.findRequiredView(paramObject, 2131558749, "field 'mPrice'"));
    paramGoodsItemViewHolder.quantity = ((TextView)paramFinder.findRequiredView(paramObject, 2131558755, "field 'mQuantity'"));
  }

  /**
   * Nulls the row's view references.
   */
  public static void reset(StockOrderConfirmActivity$GoodsItemViewHolder paramGoodsItemViewHolder) {
    paramGoodsItemViewHolder.goodsImage = null;
    paramGoodsItemViewHolder.goodsName = null;
    paramGoodsItemViewHolder.price = null;
    paramGoodsItemViewHolder.quantity = null;
  }
}
