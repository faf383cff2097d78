/*
 * Copies LoginActivity's input fields, password checkbox, progress view and form container out of
 * the layout, and hooks click listeners to the login and forgot-password views; reset clears only
 * the five stored fields.
 */
package com.peltavel.zjdj.ui;

import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.ButterKnife.Finder;

import com.peltavel.zjdj.R;

public class LoginActivity$$ViewInjector
{
    public static void inject(Finder finder, LoginActivity target, Object source)
    {
        target.phoneNumberView = ((AutoCompleteTextView) finder.findRequiredView(source, R.id.phone_number, "field 'mPhoneNumberView'"));
        target.passwordView = ((EditText) finder.findRequiredView(source, R.id.login_password, "field 'mPasswordView'"));
        target.togglePasswordCheckbox = ((CheckBox) finder.findRequiredView(source, R.id.toggle_password_checkbox, "field 'mTogglePasswordCheckbox'"));
        // The progress and form views are kept as plain View because only their visibility and
        // animation are used.
        target.progressView = finder.findRequiredView(source, R.id.login_progress, "field 'mProgressView'");
        target.loginFormView = finder.findRequiredView(source, R.id.login_form, "field 'mLoginFormView'");
        // These two views are never stored, so reset has nothing to clear for them; each listener
        // keeps a reference to the activity.
        finder.findRequiredView(source, R.id.attempt_login, "method 'attemptLogin'").setOnClickListener(new LoginActivity$$ViewInjector$AttemptLoginClickListener(target));
        finder.findRequiredView(source, R.id.forgot_password, "method 'forgotPassword'").setOnClickListener(new LoginActivity$$ViewInjector$ForgotPasswordClickListener(target));
    }

    public static void reset(LoginActivity target)
    {
        target.phoneNumberView = null;
        target.passwordView = null;
        target.togglePasswordCheckbox = null;
        target.progressView = null;
        target.loginFormView = null;
    }
}
