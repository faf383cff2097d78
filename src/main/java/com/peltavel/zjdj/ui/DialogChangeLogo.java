/*
 * A dialog for changing the avatar by taking a photo or picking a picture. The caller passes two
 * callbacks to the constructor. takePhoto and pickPicture each run the matching callback and then
 * dismiss the dialog, while cancel only dismisses it. onCreate inflates the layout and binds the
 * click handlers.
 */
package com.peltavel.zjdj.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.peltavel.zjdj.R;

/**
 * 更换头像
 */
public class DialogChangeLogo extends Dialog {

    interface OnClickTakePhoto {
        void onTakePhoto();
    }

    interface OnClickPickPicture {
        void onPickPicture();
    }

    OnClickTakePhoto takePhotoListener;
    OnClickPickPicture pickPictureListener;

    /**
     * Replaces Dialog's own cancel with a plain dismiss, so no callback runs on cancel.
     */
    @Override public void cancel() {
        dismiss();
    }

    public DialogChangeLogo(Context context, OnClickTakePhoto takePhotoListener, OnClickPickPicture pickPictureListener) {
        super(context, R.style.AppDialog);
        this.takePhotoListener = takePhotoListener;
        this.pickPictureListener = pickPictureListener;
    }

    /**
     * The callback runs while the dialog is still showing, and only then is the dialog dismissed.
     * Neither callback is checked for null, so both must be non-null.
     */
    public void takePhoto() {
        takePhotoListener.onTakePhoto();
        dismiss();
    }

    public void pickPicture() {
        pickPictureListener.onPickPicture();
        dismiss();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_change_logo);

        ButterKnife.inject(this);
    }
}
