/*
 * Binds the refund activity's layout views into its fields and wires two clicks. The commit button
 * calls onClickCommit and the spinner icon calls onClickSpinnerIcon. Both listeners are debounced.
 * reset nulls the stored view fields again.
 */
package com.peltavel.zjdj.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltavel.zjdj.R;

public class ApplyForRefundMoneyActivity$$ViewInjector {
  /**
   * findRequiredView throws if an id is missing from the layout, naming the field or method in the
   * message, so every id here must exist in the inflated layout.
   */
  public static void inject(ButterKnife.Finder finder, final ApplyForRefundMoneyActivity target, Object source) {
    target.mReasonSpinner = (Spinner) finder.findRequiredView(source, R.id.reason_spinner, "field 'mReasonSpinner'");
    target.mMoney = (EditText) finder.findRequiredView(source, R.id.money, "field 'mMoney'");
    target.mExplain = (EditText) finder.findRequiredView(source, R.id.explain, "field 'mExplain'");
    target.mGridView = (GridView) finder.findRequiredView(source, R.id.grid_view, "field 'mGridView'");
    View view;
    view = finder.findRequiredView(source, R.id.commit, "field 'mCommit' and method 'onClickCommit'");
    target.mCommit = (Button) view;
    // The debouncing listener drops repeat clicks that arrive before the previous click has been
    // dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickCommit();
      }
    });
    // The spinner icon view is not kept in a field; only its click is wired.
    view = finder.findRequiredView(source, R.id.reason_spinner_icon, "method 'onClickSpinnerIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickSpinnerIcon();
      }
    });
  }

  public static void reset(ApplyForRefundMoneyActivity target) {
    target.mReasonSpinner = null;
    target.mMoney = null;
    target.mExplain = null;
    target.mGridView = null;
    target.mCommit = null;
  }
}
