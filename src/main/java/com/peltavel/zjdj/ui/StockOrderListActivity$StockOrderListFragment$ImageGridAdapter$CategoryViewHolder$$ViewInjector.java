/*
 * Copies a goods cell's image view out of an inflated layout into its holder, and reset drops that
 * reference. The lookup is required, so a layout without the image id fails at inject, and the
 * error message names the field.
 */
package com.peltavel.zjdj.ui;

import android.widget.ImageView;

import butterknife.ButterKnife;

import com.peltavel.zjdj.R;

public class StockOrderListActivity$StockOrderListFragment$ImageGridAdapter$CategoryViewHolder$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, StockOrderListActivity$StockOrderListFragment$ImageGridAdapter$CategoryViewHolder holder, Object source)
  {
    holder.imageView = ((ImageView)finder.findRequiredView(source, R.id.image_view, "field 'imageView'"));
  }

  public static void reset(StockOrderListActivity$StockOrderListFragment$ImageGridAdapter$CategoryViewHolder holder)
  {
    holder.imageView = null;
  }
}
