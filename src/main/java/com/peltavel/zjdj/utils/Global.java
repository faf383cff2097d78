/*
 * Holds the application Context and screen density, which init sets once. It also provides
 * dp-to-pixel conversion and a connectivity check. init must run before getAppContext,
 * isNetworkAvailable or CompanyPreferences are used, because getAppContext throws while the
 * context is unset.
 */
package com.peltavel.zjdj.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Global {
    private static Context appContext;

    public static float density;

    public static int dipToPx(int dipValue) {
        // Truncates toward zero: density 1.5 with 3 dp gives 4.5, so 4 px; before init, density is
        // 0 and every result is 0.
        return (int)(dipValue * density);
   }

    public static Context getAppContext() {
        if (appContext == null) {
            throw new IllegalStateException("ApplicationContext was null in G");
        }
        return appContext;
    }

    public static void init(Context context) {
        appContext = context;
        density =  context.getResources().getDisplayMetrics().density;
    }

    // 不检查是否为 null, 直接返回
    public static Context peekContext() {
        return appContext;
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager conn = (ConnectivityManager)getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo net = conn.getActiveNetworkInfo();
        // A network that is still connecting also counts as available; with no active network, the
        // result is false.
        return net != null && net.isConnectedOrConnecting();
    }
}
