package com.alipay.security.mobile.module.commonutils;

import android.util.Log;

/**
 * Stand-in for the Alipay security SDK's RPC pieces: not the real SDK. Names are that SDK's own
 * shrunk names, kept as its callers import them. Error logging.
 */
public class d {
    public static void a(Throwable t) {
        Log.w("alipay-security", t);
    }

    /**
     * The throwable's stack trace as text.
     */
    public static String b(Throwable t) {
        return Log.getStackTraceString(t);
    }
}
