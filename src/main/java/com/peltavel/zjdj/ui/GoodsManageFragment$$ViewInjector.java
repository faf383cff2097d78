/*
 * Butter Knife view binding for GoodsManageFragment. inject finds each view by id in the source
 * through the finder and casts it to its field's type, and reset clears those fields again.
 */
package com.peltavel.zjdj.ui;

import butterknife.ButterKnife;

import com.peltavel.zjdj.R;

/**
 * Fills GoodsManageFragment's three view fields from the view inflated in onCreateView. Each
 * lookup is required and fails, naming the field, if the view is absent.
 */
public class GoodsManageFragment$$ViewInjector {
  /**
   * source is whatever the finder searches, such as the inflated root. A view of the wrong class
   * throws ClassCastException at its cast.
   */
  public static void inject(ButterKnife.Finder finder, final com.peltavel.zjdj.ui.GoodsManageFragment target, Object source) {
    target.recyclerView = (android.support.v7.widget.RecyclerView) finder.findRequiredView(source, R.id.recyclerViewGoodsList, "field 'recyclerView'");
    target.refreshLayout = (com.peltavel.zjdj.ui.widget.PullToRefreshLayout) finder.findRequiredView(source, R.id.pullToRefreshLayout, "field 'refreshLayout'");
    target.emptyView = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.view_empty, "field 'emptyView'");
  }

  /**
   * Nulls the same three fields that inject sets.
   */
  public static void reset(com.peltavel.zjdj.ui.GoodsManageFragment target) {
    // Once these are null, any later use of the fields by the fragment throws NullPointerException
    // until inject runs again.
    target.recyclerView = null;
    target.refreshLayout = null;
    target.emptyView = null;
  }
}
