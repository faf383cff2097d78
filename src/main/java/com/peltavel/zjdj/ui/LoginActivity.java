/*
 * Runs the phone-and-password login screen. onCreate binds the views, offers the device's line
 * number and SIM serial as dropdown suggestions, wires the editor and checkbox listeners, and
 * pre-fills the phone from the launching intent. attemptLogin validates both fields, hides the
 * keyboard, shows the progress view and hands the credentials to a LoginRequest on the app's
 * shared request queue. The request's listener objects receive this activity, and
 * startMainActivity clears the task when it opens the main screen.
 */
package com.peltavel.zjdj.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.peltavel.zjdj.R;
import com.peltavel.zjdj.app.Login;
import com.peltavel.zjdj.app.XGPushReceiver;
import com.peltavel.zjdj.app.ZJDJApp;
import com.peltavel.zjdj.base.WhiteNoMoreBaseActivity;
import com.peltavel.zjdj.http.request.LoginRequest;
import com.peltavel.zjdj.utils.Global;
import com.peltavel.zjdj.utils.TextViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A login screen that offers login via phone number and password.
 */
public class LoginActivity extends WhiteNoMoreBaseActivity {

    AutoCompleteTextView phoneNumberView;
    EditText passwordView;
    CheckBox togglePasswordCheckbox;
    View progressView;
    View loginFormView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Views must be bound before any of the calls below, since all of them use the injected
        // fields.
        ButterKnife.inject(this);
        setLeftVisible(false);
        Login.getInstance(Global.getAppContext());

        loadPhoneNumbers();
        phoneNumberView.setOnEditorActionListener(new LoginActivity$PhoneEditorActionListener(this));

        passwordView.setOnEditorActionListener(new LoginActivity$PasswordEditorActionListener(this));

        // The unchecked box and the hidden password are set together so the checkbox starts in
        // step with the field.
        togglePasswordCheckbox.setChecked(false);
        TextViewUtils.setPasswordVisible(passwordView, false);
        togglePasswordCheckbox.setOnCheckedChangeListener(new LoginActivity$TogglePasswordCheckedChangeListener(this));

        // When the mobile_phone extra is neither null nor empty, it pre-fills the phone field.
        String mobileString = getIntent().getStringExtra("mobile_phone");
        if (!TextUtils.isEmpty(mobileString)) {
            phoneNumberView.setText(mobileString);
        }
    }

    public void attemptLogin() {
        phoneNumberView.setError(null);
        passwordView.setError(null);

        String phoneNumber = phoneNumberView.getText().toString();
        String password = passwordView.getText().toString();

        boolean cancel = false;
        View focusView = null;

        // The password is checked first and the phone second, so when both fail, focusView ends on
        // the phone field. For example, an empty phone and an empty password show both errors and
        // focus the phone.
        if (!isPasswordValid(password)) {
            passwordView.setError(getString(R.string.error_invalid_password));
            focusView = passwordView;
            cancel = true;
        }

        if (TextUtils.isEmpty(phoneNumber)) {
            phoneNumberView.setError(getString(R.string.error_phone_required));
            focusView = phoneNumberView;
            cancel = true;
        } else if (!isPhoneNumberValid(phoneNumber)) {
            phoneNumberView.setError(getString(R.string.error_invalid_phone));
            focusView = phoneNumberView;
            cancel = true;
        }

        // focusView is non-null here because every branch that sets cancel also sets it.
        if (cancel) {
            focusView.requestFocus();
        } else {
            showProgress(true);
            // 隐藏软键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // 查找当前获得焦点的View
            View currentFocusView = getCurrentFocus();
            // Each window token is tried in turn; getCurrentFocus can return null when nothing
            // holds focus.
            if (currentFocusView != null) {
                // 隐藏软键盘
                imm.hideSoftInputFromWindow(currentFocusView.getWindowToken(), 0);
            }

            if (phoneNumberView != null) {
                // 隐藏软键盘
                imm.hideSoftInputFromWindow(phoneNumberView.getWindowToken(), 0);
            }

            if (passwordView != null) {
                // 隐藏软键盘
                imm.hideSoftInputFromWindow(passwordView.getWindowToken(), 0);
            }

            sendLoginRequest(phoneNumber, password);
        }
    }

    private boolean isPhoneNumberValid(String phoneNumber) {
        // Only the length is checked: any 11-character string passes, while a 10-digit number is
        // rejected with error_invalid_phone.
        return phoneNumber.length() == 11;
    }

    private boolean isPasswordValid(String password) {
        // An empty password sets error_invalid_password; a password of any other length passes.
        return password.length() > 0;
    }

    private void loadPhoneNumbers() {
        List<String> suggestions = new ArrayList<>();
        // Either telephony value may be null or empty, and each is added only when present;
        // without either, no adapter is set and the field has no suggestions.
        TelephonyManager tm = (TelephonyManager) Global.getAppContext().getSystemService(TELEPHONY_SERVICE);
        String phone = tm.getLine1Number();
        String sim = tm.getSimSerialNumber();

        if (!TextUtils.isEmpty(phone)) {
            suggestions.add(phone);
        }

        if (!TextUtils.isEmpty(sim)) {
            suggestions.add(sim);
        }

        if (!suggestions.isEmpty()) {
            showAccountSuggestions(suggestions);
        }
    }

    private void showAccountSuggestions(List<String> suggestions) {
        ArrayAdapter<String> adapter =
                new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, suggestions);
        phoneNumberView.setAdapter(adapter);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    public void showProgress(final boolean show) {

        // On API 13 and up, the form and progress views cross-fade over the platform's short
        // animation time, with listener objects holding the show flag; below that, their
        // visibility is simply swapped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
            loginFormView.setVisibility(show ? View.GONE : View.VISIBLE);
            loginFormView.animate().setDuration(shortAnimTime).alpha(show ? 0 : 1)
                    .setListener(new LoginActivity$LoginFormAnimatorListener(this, show));

            progressView.setVisibility(show ? View.VISIBLE : View.GONE);
            progressView.animate().setDuration(shortAnimTime).alpha(show ? 1 : 0)
                    .setListener(new LoginActivity$ProgressAnimatorListener(this, show));
        } else {
            progressView.setVisibility(show ? View.VISIBLE : View.GONE);
            loginFormView.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }

    private void sendLoginRequest(final String phoneNumber, String password) {
        Map<String, String> params = new HashMap<>();
        params.put("account", phoneNumber);
        params.put("password", password);

        // The success listener gets the phone number along with the activity; the error listener
        // gets only the activity.
        LoginRequest request = new LoginRequest(params, new LoginActivity$LoginListener(this, phoneNumber),
                new LoginActivity$LoginErrorListener(this));
        ZJDJApp.getRequestQueue().add(request);
    }

    /**
     * 启动主页面Activity
     */
    final void startMainActivity() {
        XGPushReceiver.loadMessages();
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK with CLEAR_TASK removes this login screen from the back stack, so Back from the
        // main screen does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    public void forgotPassword(View v) {
        startActivity(new Intent(this, ResetPasswordActivity.class));
    }
}
