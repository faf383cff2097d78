package com.peltavel.zjdj.ui;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class CustomerInfoActivity$$ViewInjector {
  /**
   * Binds the seven display views by id; the success handler writes every one, so each must be
   * bound before a response arrives.
   */
  public static void inject(ButterKnife.Finder finder, CustomerInfoActivity target, Object source) {
    target.avatarView = (ImageView) finder.findRequiredView(source, 2131558528, "field 'mAvatar'");
    target.nameView = (TextView) finder.findRequiredView(source, 2131558529, "field 'mName'");
    target.infoView = (TextView) finder.findRequiredView(source, 2131558530, "field 'mInfo'");
    target.universityNameView = (TextView) finder.findRequiredView(source, 2131558531, "field 'mUniversityName'");
    target.startYearView = (TextView) finder.findRequiredView(source, 2131558532, "field 'mStartYear'");
    target.majorNameView = (TextView) finder.findRequiredView(source, 2131558533, "field 'mMajorName'");
    target.registerTimeView = (TextView) finder.findRequiredView(source, 2131558534, "field 'mRegisterTime'");
  }

  /**
   * Clears all seven view fields that the success handler writes to.
   */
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
