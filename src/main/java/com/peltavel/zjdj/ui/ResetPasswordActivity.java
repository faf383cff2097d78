/*
 * Password reset screen. onCreate finds the input fields and the send-code button, links that
 * button to the phone field, and sends submit taps to submit. submit reads the fields and sends
 * them in one ForgetPasswordReq on the app-wide queue. On success it shows a toast and finishes.
 * On failure it only shows a toast, so the user can correct the entries and submit again.
 */
package com.peltavel.zjdj.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.peltavel.zjdj.R;
import com.peltavel.zjdj.app.ZJDJApp;
import com.peltavel.zjdj.base.WhiteNoMoreBaseActivity;
import com.peltavel.zjdj.http.request.ForgetPasswordReq;
import com.peltavel.zjdj.http.response.BaseResult;
import com.peltavel.zjdj.ui.widget.SendVerifyCodeButton;
import com.peltavel.zjdj.utils.MyToasts;

import java.util.HashMap;
import java.util.Map;

/**
 * 忘记密码：手机号收验证码后设置新密码，成功后回到登录界面
 */
public class ResetPasswordActivity extends WhiteNoMoreBaseActivity {

    EditText phoneView;
    EditText verifyCodeView;
    EditText passwordView;
    SendVerifyCodeButton sendVerifyCodeButton;

    /**
     * Inputs are sent as typed, so an empty field goes as an empty string.
     */
    void submit() {
        String phone = phoneView.getText().toString();
        String verifyCode = verifyCodeView.getText().toString();
        String password = passwordView.getText().toString();

        // The keys are the request's parameter names, and the phone number is sent under account.
        Map<String, String> params = new HashMap<String, String>();
        params.put("account", phone);
        params.put("verifyCode", verifyCode);
        params.put("password", password);
        ForgetPasswordReq req = new ForgetPasswordReq(params, new Response.Listener<BaseResult>() {
            @Override
            public void onResponse(BaseResult response) {
                Toasts.showSuccess("密码已重置，请重新登录");
                // 登录界面还在下面，关闭本界面即回到登录
                finish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError err) {
                // The screen stays open with the entries kept, so the user can try again with
                // another submit.
                MyToasts.showError(err);
            }
        });
        ZJDJApp.getRequestQueue().add(req);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        setTitle("找回密码");

        phoneView = (EditText) findViewById(R.id.reset_phone);
        verifyCodeView = (EditText) findViewById(R.id.reset_verify_code);
        passwordView = (EditText) findViewById(R.id.reset_password);
        // Must be found before the setPhoneView call below, which links it to the phone field
        // found above.
        sendVerifyCodeButton = (SendVerifyCodeButton) findViewById(R.id.reset_send_verify_code);
        // 点击时按钮自己向这个手机号发送验证码
        sendVerifyCodeButton.setPhoneView(phoneView);
        // Each tap calls submit, and each call sends its own request.
        findViewById(R.id.reset_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }
}
