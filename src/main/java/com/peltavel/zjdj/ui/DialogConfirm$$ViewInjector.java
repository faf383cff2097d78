/*
 * Binds the message view of DialogConfirm and sends clicks on its cancel and ok views to listeners
 * built around the target dialog. reset clears only contentView, because the button views are not
 * stored.
 */
package com.peltavel.zjdj.ui;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.peltavel.zjdj.R;

public class DialogConfirm$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DialogConfirm target, Object source) {
    target.contentView = (TextView) finder.findRequiredView(source, R.id.content_view, "field 'mContentView'");
    finder.findRequiredView(source, R.id.cancel, "method 'cancel'").setOnClickListener(new DialogConfirm$$ViewInjector$CancelClickListener(target));
    finder.findRequiredView(source, R.id.ok, "method 'ok'").setOnClickListener(new DialogConfirm$$ViewInjector$OkClickListener(target));
  }

  public static void reset(DialogConfirm target) {
    target.contentView = null;
  }
}
