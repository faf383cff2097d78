/*
 * Maps a failed request's error to one toast, testing the specific error kinds in order:
 * FaildError, then JSONError, then NoConnectionError or TimeoutError.
 */
package com.peltavel.zjdj.utils;

import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.peltavel.zjdj.http.error.FaildError;
import com.peltavel.zjdj.http.error.JSONError;
import com.peltavel.zjdj.ui.Toasts;

/**
 * Toasts for a failed request: the server's own message for a FaildError, a fixed text otherwise.
 */
public class MyToasts {

    public static void showError(VolleyError error) {
        if (error instanceof FaildError) {
            Toasts.showError(((FaildError) error).message);
        } else if (error instanceof JSONError) {
            Toasts.showError("数据解析错误");
        } else if (error instanceof NoConnectionError || error instanceof TimeoutError) {
            Toasts.showError("网络连接失败，请检查网络");
        } else {
            // A null error also lands here, since instanceof is false for null.
            Toasts.showError("请求失败，请稍后重试");
        }
    }
}
