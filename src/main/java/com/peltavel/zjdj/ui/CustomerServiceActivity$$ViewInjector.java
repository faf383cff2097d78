/*
 * Sends clicks on the qq and telephone views of CustomerServiceActivity to listeners built around
 * the target. No fields are bound, so reset has nothing to clear.
 */
package com.peltavel.zjdj.ui;

import butterknife.ButterKnife;

import com.peltavel.zjdj.R;

public class CustomerServiceActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CustomerServiceActivity target, Object source) {
    finder.findRequiredView(source, R.id.qq, "method 'qq'").setOnClickListener(new CustomerServiceActivity$$ViewInjector$OpenQqChatClickListener(target));
    finder.findRequiredView(source, R.id.telephone, "method 'telephone'")
        .setOnClickListener(new CustomerServiceActivity$$ViewInjector$CallTelephoneClickListener(target));
  }

  public static void reset(CustomerServiceActivity target) {
  }
}
