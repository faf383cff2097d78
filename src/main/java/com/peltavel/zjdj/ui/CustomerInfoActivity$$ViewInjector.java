/*
 * Binds the seven display views of CustomerInfoActivity from the given source: avatar, name, info,
 * university, start year, major and register time. Each lookup is required, so a missing id fails
 * during inject. reset nulls the same seven fields so the activity stops holding them. No click
 * listeners are set.
 */
package com.peltavel.zjdj.ui;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.peltavel.zjdj.R;

public class CustomerInfoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, CustomerInfoActivity target, Object source) {
    target.avatarView = (ImageView) finder.findRequiredView(source, R.id.avatar, "field 'mAvatar'");
    target.nameView = (TextView) finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.infoView = (TextView) finder.findRequiredView(source, R.id.info, "field 'mInfo'");
    target.universityNameView = (TextView) finder.findRequiredView(source, R.id.university_name, "field 'mUniversityName'");
    target.startYearView = (TextView) finder.findRequiredView(source, R.id.start_year, "field 'mStartYear'");
    target.majorNameView = (TextView) finder.findRequiredView(source, R.id.major_name, "field 'mMajorName'");
    target.registerTimeView = (TextView) finder.findRequiredView(source, R.id.register_time, "field 'mRegisterTime'");
  }

  public static void reset(CustomerInfoActivity target) {
    target.avatarView = null;
    target.nameView = null;
    target.infoView = null;
    target.universityNameView = null;
    target.startYearView = null;
    target.majorNameView = null;
    target.registerTimeView = null;
  }
}
