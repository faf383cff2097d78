/*
 * Wires the set-pay-password screen's views into the activity's package-visible fields and
 * attaches click handlers to its two buttons, so the activity can use those fields as soon as
 * ButterKnife.inject returns. reset clears the same five fields back to null.
 */
package com.peltavel.zjdj.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.jungly.gridpasswordview.GridPasswordView;
import com.peltavel.zjdj.R;
import com.peltavel.zjdj.ui.widget.SendVerifyCodeButton;

public class SetPayPasswordActivity$$ViewInjector {
  /**
   * Binds each view by id to its field and routes the two buttons to onNextStep and
   * sendVerifyCode. The label strings are only descriptions passed to findRequiredView.
   */
  public static void inject(Finder finder, final SetPayPasswordActivity target, Object source) {
    target.errorView = (TextView) finder.findRequiredView(source, R.id.error, "field 'mErrorView'");
    View view;
    view = finder.findRequiredView(source, R.id.next_step, "field 'mNextStepButton' and method 'onNextStep'");
    target.nextStepButton = (Button) view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick burst of taps on the
    // next step button reaches onNextStep once rather than once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onNextStep();
      }
    });
    target.passwordView = (GridPasswordView) finder.findRequiredView(source, R.id.password, "field 'mPasswordView'");
    target.verifyCodeInput = (EditText) finder.findRequiredView(source, R.id.verify_code_input, "field 'mInputVerifyCode'");
    view = finder.findRequiredView(source, R.id.send_verify_code, "field 'mSendVerifyCodeButton' and method 'onSendVerifyCode'");
    target.sendVerifyCodeButton = (SendVerifyCodeButton) view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.sendVerifyCode();
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in inject stay attached to
   * their views.
   */
  public static void reset(SetPayPasswordActivity target) {
    target.errorView = null;
    target.nextStepButton = null;
    target.passwordView = null;
    target.verifyCodeInput = null;
    target.sendVerifyCodeButton = null;
  }
}
