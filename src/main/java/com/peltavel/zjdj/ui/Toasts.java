/*
 * Static helpers that keep at most one toast on screen: each show path goes through
 * showWithDuration or showGlobalToast, and both cancel the tracked toast before making a new one.
 * Variants that take a Context use it directly; the rest take the context from Global.peekContext
 * and show nothing when it returns null. The many short names (info, success, warning, error,
 * message) differ only in name, and each ends in a short toast.
 */
package com.peltavel.zjdj.ui;

import android.content.Context;
import android.widget.Toast;

import com.peltavel.zjdj.R;
import com.peltavel.zjdj.utils.Global;

public class Toasts {
    /**
     * The toast now on screen, or null once cancelled; shared by every show method.
     */
    private static Toast currentToast = null;

    public static void cancelToast() {
        if (currentToast != null) {
            currentToast.cancel();
            currentToast = null;
        }
    }

    // 默认短时间显示
    public static void show(Context context, String message) {
        showShort(context, message);
    }
    public static void showLong(Context context, String message) {
        showWithDuration(context, message, Toast.LENGTH_LONG);
    }
    public static void showShort(Context context, String message) {
        showWithDuration(context, message, Toast.LENGTH_SHORT);
    }
    public static void showWithDuration(Context context, String message, int duration){
        // Cancelling first makes a new message replace the old one at once instead of waiting in
        // the queue behind it.
        cancelToast();
        currentToast = Toast.makeText(context, message, duration);
        currentToast.show();
    }

    public static void showDefaultMessage(){showShortResId(R.string.default_message);}
    public static void showShortResId(int resId) {showResId(resId);}
    public static void showResId(int resId) {showResIdWithDuration(resId, Toast.LENGTH_SHORT);}
    /**
     * The resource text is read through the peeked context; if none is available this returns
     * early without cancelling, so an earlier toast keeps showing.
     */
    public static void showResIdWithDuration(int resId, int duration){
        Context context = Global.peekContext();
        if(context != null){
            showGlobalToast(context.getString(resId), duration);
        }
    }

    public static void show(String string) {
        showShortText(string);
    }
    public static void showMessage(String string) {
        showShortText(string);
    }
    public static void showShortText(String string) {
        showGlobalToast(string, Toast.LENGTH_SHORT);
    }
    public static void showLongText(String string) {
        showGlobalToast(string, Toast.LENGTH_LONG);
    }
    // 信息、成功、警告和错误提示都是短时间的全局提示
    public static void showInfo(String string) {showShortText(string);}
    public static void showInfo(int resId) {showResId(resId);}
    public static void showSuccess(String string) {showShortText(string);}
    public static void showWarning(String string) {showShortText(string);}
    public static void showError(String string) {showShortText(string);}
    public static void showErrorRes(int resId) {showResId(resId);}
    public static void showWithContext(Context context, String message) {show(context, message);}

    public static void showGlobalToast(String string, int duration){
        // The cancel runs before the context check, so a null context still clears the current
        // toast and then shows nothing.
        cancelToast();
        Context context = Global.peekContext();
        if(context != null) {
            currentToast = Toast.makeText(context, string, duration);
            currentToast.show();
        }
    }

}
