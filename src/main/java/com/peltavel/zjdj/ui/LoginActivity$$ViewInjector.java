package com.peltavel.zjdj.ui;

import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.ButterKnife.Finder;

public class LoginActivity$$ViewInjector
{
    /**
     * Binds five views and two click targets. This must run before any method that touches these
     * fields, since each starts null.
     */
    public static void inject(Finder finder, LoginActivity target, Object source)
    {
        target.phoneNumberView = ((AutoCompleteTextView) finder.findRequiredView(source, 2131558584, "field 'mPhoneNumberView'"));
        target.passwordView = ((EditText) finder.findRequiredView(source, 2131558585, "field 'mPasswordView'"));
        target.togglePasswordCheckbox = ((CheckBox) finder.findRequiredView(source, 2131558525, "field 'mTogglePasswordCheckbox'"));
        target.progressView = finder.findRequiredView(source, 2131558582, "field 'mProgressView'");
        target.loginFormView = finder.findRequiredView(source, 2131558583, "field 'mLoginFormView'");
        finder.findRequiredView(source, 2131558586, "method 'attemptLogin'").setOnClickListener(new LoginActivity$$ViewInjector$1(target));
        finder.findRequiredView(source, 2131558587, "method 'forgotPassword'").setOnClickListener(new LoginActivity$$ViewInjector$2(target));
    }

    /**
     * Only the view fields are cleared. The click listeners stay attached to their views.
     */
    public static void reset(LoginActivity target)
    {
        target.phoneNumberView = null;
        target.passwordView = null;
        target.togglePasswordCheckbox = null;
        target.progressView = null;
        target.loginFormView = null;
    }
}
