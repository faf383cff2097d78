/*
 * Binds the views of AboutActivity from a given source. inject stores the version text view on the
 * target and sends clicks on the update-check view to a listener built around the target.
 */
package com.peltavel.zjdj.ui;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.peltavel.zjdj.R;

public class AboutActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AboutActivity target, Object source) {
    target.versionInfoView = (TextView) finder.findRequiredView(source, R.id.version_info_view, "field 'mVersionInfoView'");
    finder.findRequiredView(source, R.id.check_update, "method 'checkUpdate'").setOnClickListener(new AboutActivity$$ViewInjector$CheckUpdateClickListener(target));
  }

  /**
   * Clears the stored view reference. The click listener set on the update-check view is left in
   * place.
   */
  public static void reset(AboutActivity target) {
    target.versionInfoView = null;
  }
}
