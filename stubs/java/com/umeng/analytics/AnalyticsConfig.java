package com.umeng.analytics;

/**
 * Stand-in for the Umeng analytics SDK: not the real SDK. Nothing is sent, so there is nothing to
 * encrypt; the call does nothing.
 */
public class AnalyticsConfig {
    public static void enableEncrypt(boolean enable) {
    }
}
