/*
 * Binds the activity's current-type label and its list to views looked up by id in the given
 * source, and reset clears both references again.
 */
package com.peltavel.zjdj.ui;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.peltavel.zjdj.R;

public class ShopTypeListAvtivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.peltavel.zjdj.ui.ShopTypeListAvtivity target, Object source) {
    target.mCurType = (TextView) finder.findRequiredView(source, R.id.mCurType, "field 'mCurType'");
    target.mList = (RecyclerView) finder.findRequiredView(source, R.id.mList, "field 'mList'");
  }

  /**
   * Nulls both fields so the activity no longer holds on to these views.
   */
  public static void reset(com.peltavel.zjdj.ui.ShopTypeListAvtivity target) {
    target.mCurType = null;
    target.mList = null;
  }
}
