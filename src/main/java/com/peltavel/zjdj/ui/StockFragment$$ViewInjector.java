/*
 * Binds the stock screen's views from a layout source into the fields of a StockFragment and wires
 * two click handlers, and reset clears those fields again. inject looks up each view by id through
 * the ButterKnife Finder, casts it to the field's widget type and stores it. The confirm view is
 * both kept as confirmButton and given a listener, while the cart image only gets a listener. Both
 * listeners extend DebouncingOnClickListener, so quick repeated taps after the first are ignored.
 * inject must run before the fragment touches any of these fields, and after reset they are null
 * again.
 */
package com.peltavel.zjdj.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltavel.zjdj.R;
import com.peltavel.zjdj.ui.widget.PullToRefreshLayout;

public class StockFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.peltavel.zjdj.ui.StockFragment target, Object source) {
    target.statusBarColorBg = finder.findRequiredView(source, R.id.mStatusBarColorBg, "field 'mStatusBarColorBg'");
    target.title = (TextView) finder.findRequiredView(source, R.id.mTitle, "field 'mTitle'");
    target.refreshLayout = (PullToRefreshLayout) finder.findRequiredView(source, R.id.mRefreshLayout, "field 'mRefreshLayout'");
    target.categoryList = (ListView) finder.findRequiredView(source, R.id.mCategoryList, "field 'mCategoryList'");
    target.goodsList = (RecyclerView) finder.findRequiredView(source, R.id.mGoodsList, "field 'mGoodsList'");
    target.shoppingCartCount = (TextView) finder.findRequiredView(source, R.id.mShoppingCartUnreadCount, "field 'mShoppingCartUnreadCount'");
    target.totalMoney = (TextView) finder.findRequiredView(source, R.id.mTotalMoney, "field 'mTotalMoney'");
    View view;
    view = finder.findRequiredView(source, R.id.mBtnChosen, "field 'mBtnChosen' and method 'onConfirm'");
    target.confirmButton = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.confirmOrder();
        }
      });
    target.shoppingCartLayout = finder.findRequiredView(source, R.id.mShoppingCartLayout, "field 'mShoppingCartLayout'");
    view = finder.findRequiredView(source, R.id.mShoppingCartImg, "method 'shoppingCart'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.openShoppingCart();
        }
      });
  }

  /**
   * Only the view fields are cleared; the click listeners set in inject stay on their views.
   */
  public static void reset(com.peltavel.zjdj.ui.StockFragment target) {
    target.statusBarColorBg = null;
    target.title = null;
    target.refreshLayout = null;
    target.categoryList = null;
    target.goodsList = null;
    target.shoppingCartCount = null;
    target.totalMoney = null;
    target.confirmButton = null;
    target.shoppingCartLayout = null;
  }
}
