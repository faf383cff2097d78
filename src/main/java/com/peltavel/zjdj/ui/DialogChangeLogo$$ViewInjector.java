package com.peltavel.zjdj.ui;

import butterknife.ButterKnife;

public class DialogChangeLogo$$ViewInjector {
  /**
   * Binds three buttons and no fields; the cancel button uses the same id as the one in
   * DialogConfirm.
   */
  public static void inject(ButterKnife.Finder finder, final DialogChangeLogo target, Object source) {
    finder.findRequiredView(source, 2131558681, "method 'cancel'").setOnClickListener(new DialogChangeLogo$$ViewInjector$1(target));
    finder.findRequiredView(source, 2131558679, "method 'takePhoto'").setOnClickListener(new DialogChangeLogo$$ViewInjector$2(target));
    finder.findRequiredView(source, 2131558680, "method 'pickPicture'").setOnClickListener(new DialogChangeLogo$$ViewInjector$3(target));
  }

  public static void reset(DialogChangeLogo target) {
  }
}
