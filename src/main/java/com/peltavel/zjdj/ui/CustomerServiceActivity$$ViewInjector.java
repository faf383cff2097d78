package com.peltavel.zjdj.ui;

import butterknife.ButterKnife;

public class CustomerServiceActivity$$ViewInjector {
  /**
   * Binds only click handlers, so reset has no fields to clear.
   */
  public static void inject(ButterKnife.Finder finder, final CustomerServiceActivity target, Object source) {
    finder.findRequiredView(source, 2131558567, "method 'qq'").setOnClickListener(new CustomerServiceActivity$$ViewInjector$1(target));
    finder.findRequiredView(source, 2131558568, "method 'telephone'")
        .setOnClickListener(new CustomerServiceActivity$$ViewInjector$2(target));
  }

  public static void reset(CustomerServiceActivity target) {
  }
}
