/*
 * Binds the snack card screen's views and button clicks onto a SnacksCardActivity. inject must run
 * after the activity has set its content view, because each id is looked up in source and a
 * missing one throws. The apply button opens the goods index page and the detail button opens the
 * goods content page. reset nulls the four view fields but leaves the click listeners on their
 * views.
 */
package com.peltavel.zjdj.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.peltavel.zjdj.R;

public class SnacksCardActivity$$ViewInjector {
  public static void inject(Finder finder, final com.peltavel.zjdj.ui.SnacksCardActivity target, Object source) {
    target.haveDataLayout = (LinearLayout) finder.findRequiredView(source, R.id.have_data_layout, "field 'mHaveDataLayout'");
    target.noDataLayout = (LinearLayout) finder.findRequiredView(source, R.id.no_data_layout, "field 'mNoDataLayout'");
    target.moneyText = (TextView) finder.findRequiredView(source, R.id.money_text, "field 'mMoneyText'");
    target.listView = (RecyclerView) finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    View view;
    // DebouncingOnClickListener is ButterKnife's listener that drops a repeat click arriving
    // before the previous one has been handled, so a double tap starts one page, not two.
    view = finder.findRequiredView(source, R.id.apply, "method 'onApply'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.openGoodsIndex();
        }
      });
    view = finder.findRequiredView(source, R.id.detail, "method 'onDetail'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.openGoodsContent();
        }
      });
  }

  /**
   * Only the view fields are cleared; the listeners set in inject stay attached to the views.
   */
  public static void reset(com.peltavel.zjdj.ui.SnacksCardActivity target) {
    target.haveDataLayout = null;
    target.noDataLayout = null;
    target.moneyText = null;
    target.listView = null;
  }
}
