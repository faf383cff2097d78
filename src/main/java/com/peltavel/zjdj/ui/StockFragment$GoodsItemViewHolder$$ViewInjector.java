/*
 * Binds one goods row's views into a GoodsItemViewHolder and hooks its plus and minus images to
 * increase and decrease. The holder's constructor calls inject with its own item view, so every
 * row gets its own image, name, price, stock and count widgets, which bind fills later. Clicks go
 * through DebouncingOnClickListener, so a rapid double tap changes the count only once. reset
 * nulls the widget fields only and leaves the bound goods untouched.
 */
package com.peltavel.zjdj.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltavel.zjdj.R;

public class StockFragment$GoodsItemViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.peltavel.zjdj.ui.StockFragment.GoodsItemViewHolder target, Object source) {
    target.image = (ImageView) finder.findRequiredView(source, R.id.mGoodsImage, "field 'mGoodsImage'");
    target.name = (TextView) finder.findRequiredView(source, R.id.mGoodsName, "field 'mGoodsName'");
    target.price = (TextView) finder.findRequiredView(source, R.id.mPrice, "field 'mPrice'");
    target.stock = (TextView) finder.findRequiredView(source, R.id.mStock, "field 'mStock'");
    target.selectNum = (TextView) finder.findRequiredView(source, R.id.mSelectNum, "field 'mSelectNum'");
    View view;
    view = finder.findRequiredView(source, R.id.mImgIncrese, "method 'increase'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.increase();
        }
      });
    view = finder.findRequiredView(source, R.id.mImgDecrese, "method 'decrese'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.decrease();
        }
      });
  }

  public static void reset(com.peltavel.zjdj.ui.StockFragment.GoodsItemViewHolder target) {
    target.image = null;
    target.name = null;
    target.price = null;
    target.stock = null;
    target.selectNum = null;
  }
}
