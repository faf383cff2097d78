package com.peltavel.zjdj.ui;

import android.widget.TextView;

import butterknife.ButterKnife;

public class DialogConfirm$$ViewInjector {
  /**
   * Binds the message view and both buttons; the message view must be bound before onCreate sets
   * its text.
   */
  public static void inject(ButterKnife.Finder finder, final DialogConfirm target, Object source) {
    target.contentView = (TextView) finder.findRequiredView(source, 2131558588, "field 'mContentView'");
    finder.findRequiredView(source, 2131558681, "method 'cancel'").setOnClickListener(new DialogConfirm$$ViewInjector$1(target));
    finder.findRequiredView(source, 2131558603, "method 'ok'").setOnClickListener(new DialogConfirm$$ViewInjector$2(target));
  }

  public static void reset(DialogConfirm target) {
    target.contentView = null;
  }
}
