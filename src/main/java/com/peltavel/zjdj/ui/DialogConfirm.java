/*
 * A confirmation dialog with a message and two labelled buttons. The constructor stores the text
 * and the two callbacks, and onCreate inflates the layout, binds the views and applies the text.
 * ok and cancel each run their callback and then dismiss the dialog. Neither callback is checked
 * for null, so callers must pass both.
 */
package com.peltavel.zjdj.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.peltavel.zjdj.R;

/**
 * 确认提示
 */
public class DialogConfirm extends Dialog {

    public interface OnClickOK {
        void onOk();
    }

    public interface OnClickCancel {
        void onCancel();
    }

    TextView contentView;

    OnClickOK okListener;
    OnClickCancel cancelListener;
    /**
     * Starts empty, but the constructor always overwrites it, with null if the caller passes null.
     */
    private CharSequence message = "";
    private CharSequence okText;
    private CharSequence cancelText;

    /**
     * This runs the caller's callback and then dismisses the dialog. A back press on a cancelable
     * Dialog also calls cancel, so it reaches the same callback.
     */
    @Override public void cancel() {
        cancelListener.onCancel();
        dismiss();
    }

    public void ok() {
        okListener.onOk();
        dismiss();
    }

    /**
     * The arguments are only stored here; the view does not exist yet, and the text is applied in
     * onCreate.
     */
    public DialogConfirm(Context context, CharSequence message, CharSequence okText, OnClickOK okListener, CharSequence cancelText, OnClickCancel cancelListener) {
        super(context, R.style.AppDialog);
        this.okListener = okListener;
        this.cancelListener = cancelListener;
        this.message = message;
        this.okText = okText;
        this.cancelText = cancelText;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);

        ButterKnife.inject(this);

        // The message and the button labels are applied here because contentView exists only
        // after inject.
        contentView.setText(message);
        ((TextView) findViewById(R.id.ok)).setText(okText);
        ((TextView) findViewById(R.id.cancel)).setText(cancelText);
    }
}
