package com.umeng.analytics;

/**
 * Stand-in for the Umeng analytics SDK: not the real SDK. Nothing is counted or sent; the calls
 * do nothing.
 */
public class MobclickAgent {
    public static void onProfileSignIn(String userId) {
    }

    public static void onProfileSignOff() {
    }
}
