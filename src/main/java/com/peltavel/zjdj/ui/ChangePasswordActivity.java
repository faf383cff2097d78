/*
 * Lets the user change the account password. onCreate binds the three fields, and submit runs when
 * the done button is clicked. submit checks the input and sends an EditPasswordRequest on the
 * app's shared request queue. The checks run in field order and stop at the first failure, which
 * shows a message and shakes the offending field. Only the old and new passwords are sent; the
 * confirmation is compared on the device. Server replies go to two listener objects built around
 * this activity.
 */
package com.peltavel.zjdj.ui;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.peltavel.zjdj.R;
import com.peltavel.zjdj.app.ZJDJApp;
import com.peltavel.zjdj.base.WhiteNoMoreBaseActivity;
import com.peltavel.zjdj.http.request.EditPasswordRequest;
import com.peltavel.zjdj.utils.Anims;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改密码
 */
public class ChangePasswordActivity extends WhiteNoMoreBaseActivity {

    EditText oldPasswordView;
    EditText newPasswordView;
    EditText confirmPasswordView;

    /**
     * Requires more than four characters: "abcd" (length 4) fails and "abcde" passes. A null value
     * also fails.
     */
    private boolean isValidPassword(String password) {
        return password != null && password.length() > 4;
    }

    void submit() {
        final String oldPassword = oldPasswordView.getText().toString();
        final String newPassword = newPasswordView.getText().toString();
        final String confirmPassword = confirmPasswordView.getText().toString();

        if (!isValidPassword(oldPassword)) {
            Toasts.showInfo(R.string.password_should_longger);
            Anims.shake(oldPasswordView);
            return;
        }

        if (!isValidPassword(newPassword)) {
            Toasts.showInfo(R.string.password_should_longger);
            Anims.shake(newPasswordView);
            return;
        }

        if (!isValidPassword(confirmPassword)) {
            Toasts.showInfo(R.string.password_should_longger);
            Anims.shake(confirmPasswordView);
            return;
        }
        // This is reached only when all three fields have passed the length check. Two valid but
        // different entries, such as "abcde" and "abcdf", shake both new-password fields.
        if (!newPassword.equals(confirmPassword)) {
            Toasts.showError("\u4e24\u6b21\u8f93\u5165\u7684\u65b0\u5bc6\u7801\u4e0d\u4e00\u6837");
            Anims.shake(newPasswordView);
            Anims.shake(confirmPasswordView);
            return;
        }

        // Only the old and new passwords go into the request parameters, under the keys
        // old_password and new_password.
        Map<String, String> params = new HashMap<String, String>();
        params.put("old_password", oldPassword);
        params.put("new_password", newPassword);
        EditPasswordRequest request = new EditPasswordRequest(params, new ChangePasswordActivity$EditPasswordListener(this),
                new ChangePasswordActivity$EditPasswordErrorListener(this));
        ZJDJApp.getRequestQueue().add(request);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.inject(this);
    }
}
