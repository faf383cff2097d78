/*
 * Small UI helpers. They show a confirm dialog, open the dialer on a number, build Qiniu thumbnail
 * query text, parse a colour with a fallback, toggle the fullscreen flag and pause a WebView.
 */
package com.peltavel.zjdj.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import com.peltavel.zjdj.ui.DialogConfirm;

public class Utils {
    // 客服电话
    private static final String SERVICE_PHONE = "4000000000";

    // 弹出确认对话框
    public static void showConfirmDialog(Context context, CharSequence message, CharSequence okText, DialogConfirm.OnClickOK okListener, CharSequence cancelText, DialogConfirm.OnClickCancel cancelListener) {
        new DialogConfirm(context, message, okText, okListener, cancelText, cancelListener).show();
    }

    // 联系客服: 拨打客服电话
    public static void contactService(Context context) {
        callPhone(context, SERVICE_PHONE);
    }

    // 打开拨号界面, 由用户确认后拨出
    public static void callPhone(Context context, String phone) {
        // ACTION_DIAL only fills in the dialer, so no call permission is needed. A context that is
        // not an Activity needs FLAG_ACTIVITY_NEW_TASK to start it, and that flag is not added
        // here.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }

    // 七牛缩略图参数, 如 "?imageView2/1/w/160/h/160" 裁剪为 160x160
    public static String thumbnailParams(int width, int height) {
        return "?imageView2/1/w/" + width + "/h/" + height;
    }

    // 解析颜色, 为空或格式不对时返回 defaultColor
    public static int parseColor(String color, int defaultColor) {
        try {
            // Accepts "#RRGGBB", "#AARRGGBB" and names such as "red". null or "#12" throw and
            // return defaultColor.
            return Color.parseColor(color);
        } catch (Exception e) {
            return defaultColor;
        }
    }

    public static void setWindowFullscreen(Window window, boolean fullscreen) {
        if (fullscreen) {
            // Adding FLAG_FULLSCREEN hides the status bar for this window, and clearing it shows
            // the bar again.
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    // 暂停 WebView 中的视频、动画等
    public static void pauseWebView(WebView webView) {
        // This only pauses the WebView itself; nothing here resumes it, so a matching onResume is
        // needed.
        webView.onPause();
    }
}
