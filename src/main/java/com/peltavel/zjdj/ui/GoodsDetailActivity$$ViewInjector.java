/*
 * Binds GoodsDetailActivity's RecyclerView field to the required view with id list_view in the
 * given source, and clears it again in reset.
 */
package com.peltavel.zjdj.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.peltavel.zjdj.R;

public class GoodsDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final GoodsDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'mList'");
    target.list = (RecyclerView) view;
  }

  public static void reset(GoodsDetailActivity target) {
    target.list = null;
  }
}
