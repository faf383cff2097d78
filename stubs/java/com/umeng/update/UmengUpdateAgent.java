package com.umeng.update;

import android.content.Context;

/**
 * Stand-in for the Umeng update SDK: not the real SDK. No update server is asked: every check
 * finds no newer version: update(Context) and forceUpdate(Context) tell the listener, if one is
 * set, at once with status 1 (no update) and no response.
 */
public class UmengUpdateAgent {
    private static UmengUpdateListener listener;

    /**
     * Ignored here; the real agent checks only on Wi-Fi when true.
     */
    public static void setUpdateOnlyWifi(boolean onlyWifi) {
    }

    public static void setUpdateListener(UmengUpdateListener updateListener) {
        listener = updateListener;
    }

    public static void update(Context context) {
        forceUpdate(context);
    }

    public static void forceUpdate(Context context) {
        if (listener != null) {
            listener.onUpdateReturned(1, null);
        }
    }
}
