package com.peltavel.zjdj.ui;

import android.widget.TextView;

import butterknife.ButterKnife;

public class AboutActivity$$ViewInjector {
  /**
   * Binds the version text and the update button by id; the layout must already be set.
   */
  public static void inject(ButterKnife.Finder finder, final AboutActivity target, Object source) {
    target.versionInfoView = (TextView) finder.findRequiredView(source, 2131558515, "field 'mVersionInfoView'");
    finder.findRequiredView(source, 2131558516, "method 'checkUpdate'").setOnClickListener(new AboutActivity$$ViewInjector$1(target));
  }

  /**
   * Nulls only the field; the click listener stays on the button.
   */
  public static void reset(AboutActivity target) {
    target.versionInfoView = null;
  }
}
