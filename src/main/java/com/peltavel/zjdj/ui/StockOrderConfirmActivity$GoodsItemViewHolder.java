/*
 * Holds the views of one goods row and fills them from the activity's goods list at a given
 * position. The constructor injects the views first, and bind writes to them, so bind must not run
 * before construction finishes.
 */
package com.peltavel.zjdj.ui;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.peltavel.zjdj.app.ZJDJApp;
import com.peltavel.zjdj.model.WarehouseGoodsDetail;

import java.text.DecimalFormat;

class StockOrderConfirmActivity$GoodsItemViewHolder extends RecyclerView.ViewHolder {
   ImageView goodsImage;
   TextView goodsName;
   TextView price;
   TextView quantity;
   WarehouseGoodsDetail goods;
   final StockOrderConfirmActivity activity;

  public StockOrderConfirmActivity$GoodsItemViewHolder(StockOrderConfirmActivity activity, View itemView) {
    super(itemView);
    this.activity = activity;
    ButterKnife.inject(this, itemView);
}

  public void bind(int position) {
    // position indexes activity.goods directly, so it must be within that list's range.
    this.goods = this.activity.goods.get(position);
    // Image failures are caught and printed so that name, price and quantity below are still set.
    // With an empty pic, the image view keeps whatever it showed before.
    try {
    if (!TextUtils.isEmpty(goods.pic)) {
    ZJDJApp.getImageLoader().load(goods.pic).into(this.goodsImage);
}
  }catch (Exception e) {
    e.printStackTrace();
  }
    this.goodsName.setText(goods.title);
    // Always two decimals: a price of 12.5 shows as ¥12.50, and 3 as ¥3.00.
    DecimalFormat df = new DecimalFormat("0.00");
    this.price.setText("¥" + df.format(goods.price));
    this.quantity.setText("x " + goods.quantity);
}
}
