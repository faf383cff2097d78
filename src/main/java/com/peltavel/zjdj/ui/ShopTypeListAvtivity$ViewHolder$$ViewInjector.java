/*
 * Fills a list row holder's five view fields from views found by id under the given source, and
 * reset nulls them all again; the row's text and its click handling in bind go through these
 * fields.
 */
package com.peltavel.zjdj.ui;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.peltavel.zjdj.R;

public class ShopTypeListAvtivity$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.peltavel.zjdj.ui.ShopTypeListAvtivity.ViewHolder target, Object source) {
    // mItem is kept as a plain View with no cast, since bind only attaches a click listener to it.
    target.mItem = finder.findRequiredView(source, R.id.mItem, "field 'mItem'");
    target.mShopType = (TextView) finder.findRequiredView(source, R.id.mShopType, "field 'mShopType'");
    target.mIntroduction = (TextView) finder.findRequiredView(source, R.id.mIntroduction, "field 'mIntroduction'");
    target.mMaxTotal = (TextView) finder.findRequiredView(source, R.id.mMaxTotal, "field 'mMaxTotal'");
    target.mCurTotal = (TextView) finder.findRequiredView(source, R.id.mCurTotal, "field 'mCurTotal'");
  }

  public static void reset(com.peltavel.zjdj.ui.ShopTypeListAvtivity.ViewHolder target) {
    target.mItem = null;
    target.mShopType = null;
    target.mIntroduction = null;
    target.mMaxTotal = null;
    target.mCurTotal = null;
  }
}
