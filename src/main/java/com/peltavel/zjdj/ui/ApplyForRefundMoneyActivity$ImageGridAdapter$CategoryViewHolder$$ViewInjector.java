/*
 * Looks up the single image view of one grid cell for the holder. reset clears that view again.
 */
package com.peltavel.zjdj.ui;

import android.widget.ImageView;

import butterknife.ButterKnife;

import com.peltavel.zjdj.R;

public class ApplyForRefundMoneyActivity$ImageGridAdapter$CategoryViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, ApplyForRefundMoneyActivity.ImageGridAdapter.CategoryViewHolder target, Object source) {
    // The cell layout must contain this id, or the lookup throws.
    target.imageView = (ImageView) finder.findRequiredView(source, R.id.product_picture, "field 'imageView'");
  }

  public static void reset(ApplyForRefundMoneyActivity.ImageGridAdapter.CategoryViewHolder target) {
    target.imageView = null;
  }
}
