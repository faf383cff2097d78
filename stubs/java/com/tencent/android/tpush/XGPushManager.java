package com.tencent.android.tpush;

import android.content.Context;
import android.provider.Settings;

import java.util.UUID;

/**
 * Stand-in for the Tencent XG push SDK: not the real SDK. No push service is contacted:
 * registerPush answers onSuccess at once with a device token made from the device id and the
 * account (the same pair always gives the same token). The last account and token are kept for
 * tests to read.
 */
public class XGPushManager {
    private static String lastAccount;
    private static String lastToken;

    public static void registerPush(Context context, String account, XGIOperateCallback callback) {
        String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        lastAccount = account;
        lastToken = UUID.nameUUIDFromBytes((device + "/" + account).getBytes()).toString().replace("-", "");
        // onSuccess runs at once on the caller's thread, unlike the real SDK, which answers after
        // its server replies.
        callback.onSuccess(lastToken, 0);
    }

    public static void unregisterPush(Context context) {
        lastAccount = null;
        lastToken = null;
    }

    public static String getLastAccount() {
        return lastAccount;
    }

    public static String getLastToken() {
        return lastToken;
    }
}
