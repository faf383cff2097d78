/*
 * Lets the logged-in user set or change a six-digit pay password, confirmed by a verify code
 * requested for the user's mobile number. onCreate binds the views and reads the login username as
 * that number. It keeps the next step button disabled until the password grid is full or the code
 * is long enough. onNextStep validates both inputs, storing them in the password and verifyCode
 * fields, and submitPassword then posts them through the app's Volley queue. On success a dialog
 * or toast appears and closeActivity ends the screen. The send button goes through
 * requestVerifyCode, whose failures reset that button and show the server message in errorView.
 */
package com.peltavel.zjdj.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jungly.gridpasswordview.GridPasswordView;
import com.peltavel.zjdj.R;
import com.peltavel.zjdj.adapter.TextWatcherAdapter;
import com.peltavel.zjdj.app.Login;
import com.peltavel.zjdj.app.Logs;
import com.peltavel.zjdj.app.ZJDJApp;
import com.peltavel.zjdj.base.MainNoMoreBaseActivity;
import com.peltavel.zjdj.http.error.FaildError;
import com.peltavel.zjdj.http.request.SetPayPasswordReq;
import com.peltavel.zjdj.http.request.VerifyCodeReq;
import com.peltavel.zjdj.http.response.BaseResult;
import com.peltavel.zjdj.http.response.VerifyCodeResult;
import com.peltavel.zjdj.ui.widget.SendVerifyCodeButton;
import com.peltavel.zjdj.utils.Anims;
import com.peltavel.zjdj.utils.Global;
import com.peltavel.zjdj.utils.MyToasts;

import java.util.HashMap;
import java.util.Map;

/**
 * @func 设置、修改支付密码
 */
public class SetPayPasswordActivity extends MainNoMoreBaseActivity {
    TextView errorView;

    Button nextStepButton;

    GridPasswordView passwordView;

    EditText verifyCodeInput;

    SendVerifyCodeButton sendVerifyCodeButton;

    private boolean created;

    private String password;
    private String verifyCode;
    /**
     * Static, so it is shared by every instance of this activity; each onCreate overwrites it with
     * the current login username.
     */
    private static String mobilePhone;
    /**
     * Set to this activity in onCreate; the success dialog is built on it because an AlertDialog
     * needs an activity context, while its layout is inflated from the application context.
     */
    Context dialogContext=null;
    /**
     * Kept so closeActivity can dismiss the dialog; it stays null on the pre-4.2 path, where only
     * a toast is shown.
     */
    AlertDialog completedDialog;
    // 提交表单
    private void submitPassword() {
        // Relies on password and verifyCode already being filled in by isPasswordValid and
        // isVerifyCodeValid, which onNextStep calls before this.
        Map<String, String> body = new HashMap<String, String>();
        body.put("password", password);
        body.put("verifyCode", verifyCode);
        SetPayPasswordReq req = new SetPayPasswordReq(body, new Response.Listener<BaseResult>() {

            @Override
            public void onResponse(BaseResult response) {
                // Splits on API 17: on that level or newer, a dialog confirms success; below it, a
                // toast does.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {

                    // 显示提示信息，2秒后自动关闭
                    final AlertDialog.Builder builder = new AlertDialog.Builder(dialogContext);
                    // The inflated view is the whole dialog content, so a tap anywhere on it
                    // closes the screen.
                    final View btn = LayoutInflater.from(Global.getAppContext()).inflate(
                            R.layout.view_dialog_submitcompleted, null);
                    btn.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            closeActivity();
                        }
                    });
                    builder.setView(btn);
                    // Cancelling the dialog, by back press or an outside touch, also closes the
                    // screen.
                    builder.setOnCancelListener(new DialogInterface.OnCancelListener() {

                        @Override
                        public void onCancel(DialogInterface dialog) {
                            closeActivity();
                        }
                    });
                    completedDialog = builder.show();
                    // Closes the screen after 2000 ms unless it is already finishing, for example
                    // because the user tapped the dialog first; the Handler binds to the thread
                    // Volley delivers responses on, the main thread by default.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (!isFinishing()) {
                                    closeActivity();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 2000);
                } else { // 运行在4.2以下的系统
                    Toasts.showSuccess("修改密码成功");

                    closeActivity();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError err) {
                // On failure the screen stays open, and next step stays disabled until an input
                // change turns it back on.
                MyToasts.showError(err);
            }
        });

        ZJDJApp.getRequestQueue().add(req);
    }

    final void closeActivity() {
        // The completed dialog is dismissed first, so its window does not outlive the screen.
        if (completedDialog != null) {
            completedDialog.dismiss();
        }
        finish();
    }

    /**
     * 密码校验
     */
    private boolean isPasswordValid() {
        password = passwordView.getPassWord();
        // A grid holding 5 digits, or nothing (null), fails; only exactly 6 characters pass.
        return ((password != null) && (password.length() == 6));
    }

    /**
     * 校验码校验
     */
    final boolean isVerifyCodeValid() {
        verifyCode = verifyCodeInput.getText().toString();

        // Accepts any code of 4 or more characters, with no upper bound. It also runs on every
        // keystroke to drive the button state, so the verifyCode field is refreshed each time.
        return ((verifyCode != null) && (verifyCode.length() >= 4));
    }

    /**
     * 请求服务端发送验证码
     */
    private void requestVerifyCode() {
        // Hides any earlier error and clears the old code before asking for a new one.
        errorView.setVisibility(View.GONE);
        verifyCodeInput.setText("");

        VerifyCodeReq req = new VerifyCodeReq(mobilePhone, new Response.Listener<VerifyCodeResult>() {

            @Override
            public void onResponse(VerifyCodeResult response) {

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError err) {
                // Resetting the button lets the user request again; a FaildError carries a server
                // message shown inline, and any other error goes to a toast.
                sendVerifyCodeButton.reset();

                if (err instanceof FaildError) {
                    FaildError faild = (FaildError) err;
                    errorView.setText(faild.message);
                    errorView.setVisibility(View.VISIBLE);

                } else {
                    MyToasts.showError(err);

                }
            }
        });

        ZJDJApp.getRequestQueue().add(req);
    }

    /**
     * 重新发送校验码响应事件
     */
    public void sendVerifyCode() {
        requestVerifyCode();
    }

    /**
     * 提交按钮响应事件
     */
    public void onNextStep() {
        // Disabled before validation; only the input listeners set up in onCreate turn it on
        // again, so after a failed check or a submit the user must edit an input to retry.
        nextStepButton.setEnabled(false);

        // The password is checked first, so when both inputs are wrong only the password error and
        // shake appear.
        if (!isPasswordValid()) {
            Toasts.showError("交易密码必须是6位");
            Anims.shake(passwordView);

        } else if (!isVerifyCodeValid()) {// 校验码
            Toasts.showErrorRes(R.string.error_login_verify_code);
            Anims.shake(verifyCodeInput);

        } else {// 表单校验合格
            submitPassword();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setpaypassword);

        ButterKnife.inject(this);
        dialogContext=this;
        created = true;

        errorView.setVisibility(View.GONE);

        // The login username is used as the mobile number for every verify code request from this
        // screen.
        mobilePhone = Login.getInstance(Global.getAppContext()).getUsername();
        Logs.debug("sMobilePhone="+mobilePhone);
        // Starts disabled until one of the input listeners below enables it.
        nextStepButton.setEnabled(false);

        passwordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            // 密码改变事件
            @Override
            public void onChanged(String psw) {

                if (errorView.isShown()) {
                    errorView.setVisibility(View.GONE);
                }

                // Any edit disables the button; onMaxLength enables it again once the grid is
                // full.
                nextStepButton.setEnabled(false);
            }

            // 密码输入完成事件
            @Override
            public void onMaxLength(String psw) {
                nextStepButton.setEnabled(true);
            }

        });
        verifyCodeInput.addTextChangedListener(new TextWatcherAdapter() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (errorView.isShown()) {
                    errorView.setVisibility(View.GONE);
                }

                // Enables the button from the code length alone; the password is checked again in
                // onNextStep, so a 4-digit code with a 3-digit password still enables the button
                // but fails on tap.
                if (isVerifyCodeValid()) {
                    nextStepButton.setEnabled(true);

                } else {
                    nextStepButton.setEnabled(false);
                }
            }

        });
    }
}
