package com.alipay.security.mobile.module.commonutils;

/**
 * Stand-in for the Alipay security SDK's RPC pieces: not the real SDK. Names are that SDK's own
 * shrunk names, kept as its callers import them. String helpers.
 */
public class a {
    /**
     * True for null or blank text.
     */
    public static boolean a(String s) {
        return s == null || s.trim().length() == 0;
    }

    /**
     * The text as sent to the gateway; the stand-in sends it unchanged.
     */
    public static String d(String s) {
        return s;
    }
}
