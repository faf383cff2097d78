/*
 * Sends clicks on the cancel, take_photo and pick_picture views of DialogChangeLogo to listeners,
 * each built around the target dialog. The dialog keeps no view fields, so reset is empty.
 */
package com.peltavel.zjdj.ui;

import butterknife.ButterKnife;

import com.peltavel.zjdj.R;

public class DialogChangeLogo$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DialogChangeLogo target, Object source) {
    finder.findRequiredView(source, R.id.cancel, "method 'cancel'").setOnClickListener(new DialogChangeLogo$$ViewInjector$CancelClickListener(target));
    finder.findRequiredView(source, R.id.take_photo, "method 'takePhoto'").setOnClickListener(new DialogChangeLogo$$ViewInjector$TakePhotoClickListener(target));
    finder.findRequiredView(source, R.id.pick_picture, "method 'pickPicture'").setOnClickListener(new DialogChangeLogo$$ViewInjector$PickPictureClickListener(target));
  }

  public static void reset(DialogChangeLogo target) {
  }
}
