/*
 * Wires a StockOrderListFragment to its inflated views. Each field is looked up by id in source,
 * cast to its widget type and stored on the target, and the four tab bars get click handlers that
 * call the fragment's select methods. inject must run after the layout exists and before the
 * fragment reads any of these fields; reset undoes the field half once the views are gone. Finder
 * hides where the lookups happen, so the same code serves an activity, a view or a dialog as
 * source.
 */
package com.peltavel.zjdj.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltavel.zjdj.R;
import com.peltavel.zjdj.ui.widget.PullToRefreshLayout;

/**
 * Binds the fragment's filter bar, its four tabs, the empty view and the refreshable list. Each
 * tab bar selects its tab when clicked.
 */
public class StockOrderListActivity$StockOrderListFragment$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final StockOrderListActivity$StockOrderListFragment target, Object source)
  {
    View view;
    // findRequiredView throws when the id is missing from the layout, and the string names the
    // field in that error. A view of another widget type fails at the cast instead.
    target.filterBar = (LinearLayout) finder.findRequiredView(source, R.id.mFilterBar, "field 'mFilterBar'");
    view = finder.findRequiredView(source, R.id.mAllBar, "field 'mAllBar' and method 'selectAllTab'");
    target.allBar = (LinearLayout) view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
    // thread, so a quick double tap runs selectAllTab once.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override public void doClick(View v)
      {
        // target is final so that this anonymous listener can capture it.
        target.selectAllTab();
      }
    });
    target.allText = (TextView) finder.findRequiredView(source, R.id.mAllText, "field 'mAllText'");
    target.allSubText = (TextView) finder.findRequiredView(source, R.id.mAllSubText, "field 'mAllSubText'");
    // The other three tabs follow the same pattern: the bar is looked up once, stored, and then
    // given its listener.
    view = finder.findRequiredView(source, R.id.mInProgressBar, "field 'mInProgressBar' and method 'selectInProgressTab'");
    target.inProgressBar = (LinearLayout) view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override public void doClick(View v)
      {
        target.selectInProgressTab();
      }
    });
    target.inProgressText = (TextView) finder.findRequiredView(source, R.id.mInProgressText, "field 'mInProgressText'");
    target.inProgressSubText = (TextView) finder.findRequiredView(source, R.id.mInProgressSubText, "field 'mInProgressSubText'");
    view = finder.findRequiredView(source, R.id.mDoneBar, "field 'mDoneBar' and method 'selectDoneTab'");
    target.doneBar = (LinearLayout) view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override public void doClick(View v)
      {
        target.selectDoneTab();
      }
    });
    target.doneText = (TextView) finder.findRequiredView(source, R.id.mDoneText, "field 'mDoneText'");
    target.doneSubText = (TextView) finder.findRequiredView(source, R.id.mDoneSubText, "field 'mDoneSubText'");
    view = finder.findRequiredView(source, R.id.mClosedBar, "field 'mClosedBar' and method 'selectClosedTab'");
    target.closedBar = (LinearLayout) view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override public void doClick(View v)
      {
        target.selectClosedTab();
      }
    });
    target.closedText = (TextView) finder.findRequiredView(source, R.id.mClosedText, "field 'mClosedText'");
    target.closedSubText = (TextView) finder.findRequiredView(source, R.id.mClosedSubText, "field 'mClosedSubText'");
    // The last three views are plain fields with no handlers.
    target.emptyView = (LinearLayout) finder.findRequiredView(source, R.id.mEmptyView, "field 'mEmptyView'");
    target.refreshLayout = (PullToRefreshLayout) finder.findRequiredView(source, R.id.mRefreshLayout, "field 'mRefreshLayout'");
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
  }

  /**
   * Nulls the view fields. The tab click listeners stay on their views.
   */
  public static void reset(StockOrderListActivity$StockOrderListFragment target)
  {
    // After reset, the fragment must not touch these fields until inject runs again, or it gets a
    // NullPointerException.
    target.filterBar = null;
    target.allBar = null;
    target.allText = null;
    target.allSubText = null;
    target.inProgressBar = null;
    target.inProgressText = null;
    target.inProgressSubText = null;
    target.doneBar = null;
    target.doneText = null;
    target.doneSubText = null;
    target.closedBar = null;
    target.closedText = null;
    target.closedSubText = null;
    target.emptyView = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
