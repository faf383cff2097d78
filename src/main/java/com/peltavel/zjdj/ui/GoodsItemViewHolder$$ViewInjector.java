/*
 * Binds a goods row to its holder by looking up five views by id in the source view, casting each
 * to its widget type and storing it in the matching field. It also attaches debouncing click
 * listeners that call the holder's increase() and decrease(). reset clears only the view fields.
 * The click listeners stay on the views.
 */
package com.peltavel.zjdj.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.peltavel.zjdj.R;

public class GoodsItemViewHolder$$ViewInjector {
  /**
   * Each required lookup fails on a missing id, with a message that carries the given description,
   * so the row layout must contain all seven ids.
   */
  public static void inject(Finder finder, final com.peltavel.zjdj.ui.GoodsItemViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.goods_image, "field 'mGoodsImage'");
    target.goodsImage = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.goods_name, "field 'mGoodsName'");
    target.goodsName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.price, "field 'mPrice'");
    target.price = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.stock, "field 'mStock'");
    target.stock = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.select_num, "field 'mSelectNum'");
    target.selectNum = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.increase, "method 'increase'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.increase();
        }
      });
    // The decrese id is wired to the holder's decrease() method.
    view = finder.findRequiredView(source, R.id.decrese, "method 'decrese'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.decrease();
        }
      });
  }

  /**
   * Only the five view fields are nulled, and goodsDetail is left as it was.
   */
  public static void reset(com.peltavel.zjdj.ui.GoodsItemViewHolder target) {
    target.goodsImage = null;
    target.goodsName = null;
    target.price = null;
    target.stock = null;
    target.selectNum = null;
  }
}
