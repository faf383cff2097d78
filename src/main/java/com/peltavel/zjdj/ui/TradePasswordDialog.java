/*
 * Dialog for entering a payment password. onCreate sets the layout, injects the grid view and
 * buttons, then listens for input; once the grid is full the whole text goes to the
 * OnInputFinishListener given to the constructor. The back button dismisses the dialog, and the
 * forgot-password link starts SetPayPasswordActivity from the host activity while the dialog stays
 * open.
 */
package com.peltavel.zjdj.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.jungly.gridpasswordview.GridPasswordView;
import com.peltavel.zjdj.R;

/**
 * Collects a payment password; onMaxLength passes the entered text to the listener, and onChanged ignores changes.
 */
public class TradePasswordDialog extends Dialog {

    Activity activity;

    interface OnInputFinishListener {
        /**
         * 当输入完成
         *
         * @param password
         */
        void onInputFinish(String password);
    }

    OnInputFinishListener listener;
    /**
     * activity is used to start SetPayPasswordActivity; listener may be null, and onMaxLength checks for it.
     */
    public TradePasswordDialog(Activity activity, OnInputFinishListener listener) {
        super(activity, R.style.ActionSheetDialogStyle);
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * 返回
     */
    void dismissDialog() {
        dismiss();
    }

    /**
     * 忘记密码
     */
    void openSetPayPassword() {
        // Started from the host activity rather than the dialog's own context, so it opens in the
        // activity's task without needing a new-task flag.
        Intent intent = new Intent(activity, SetPayPasswordActivity.class);
        activity.startActivity(intent);
    }

    GridPasswordView passwordView;
    /**
     * passwordView is null until onCreate has injected it, so a call made before the dialog is
     * first shown does nothing.
     */
    public void clearPassword() {
        if (passwordView != null) passwordView.clearPassword();
    }

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_input_pay_password);
        // Must follow setContentView, and must come before the next line, which uses the injected
        // passwordView.
        ButterKnife.inject(this);
        passwordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {

            @Override
            public void onChanged(String psw) {

            }

            @Override
            public void onMaxLength(String psw) {
                if (listener != null) {
                    listener.onInputFinish(psw);

                }
            }
        });

	}
}
