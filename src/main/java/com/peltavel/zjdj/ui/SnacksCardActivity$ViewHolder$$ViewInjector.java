/*
 * Binds one log row's views onto a SnacksCardActivity.ViewHolder; the holder's constructor calls
 * it on the freshly inflated row. itemLayout stays a plain View because only its clicks are used,
 * and the row's state_text id fills statusText.
 */
package com.peltavel.zjdj.ui;

import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.peltavel.zjdj.R;

public class SnacksCardActivity$ViewHolder$$ViewInjector {
  public static void inject(Finder finder, com.peltavel.zjdj.ui.SnacksCardActivity.ViewHolder target, Object source) {
    target.itemLayout = finder.findRequiredView(source, R.id.item_layout, "field 'mItemLayout'");
    target.typeText = (TextView) finder.findRequiredView(source, R.id.type_text, "field 'mTypeText'");
    target.moneyText = (TextView) finder.findRequiredView(source, R.id.money_text, "field 'mMoneyText'");
    target.timeText = (TextView) finder.findRequiredView(source, R.id.time_text, "field 'mTimeText'");
    target.statusText = (TextView) finder.findRequiredView(source, R.id.state_text, "field 'mStateText'");
  }

  /**
   * Nulls every field set in inject; no listeners are bound here.
   */
  public static void reset(com.peltavel.zjdj.ui.SnacksCardActivity.ViewHolder target) {
    target.itemLayout = null;
    target.typeText = null;
    target.moneyText = null;
    target.timeText = null;
    target.statusText = null;
  }
}
