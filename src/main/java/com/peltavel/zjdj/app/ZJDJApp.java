/*
 * Holds process-wide singletons for the app. A Volley request queue and an upload manager are
 * built lazily on first use. A user agent string is fixed in onCreate by appending the app's own
 * tag to the WebView default.
 */
package com.peltavel.zjdj.app;

import android.app.Application;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.qiniu.android.common.ServiceAddress;
import com.qiniu.android.common.Zone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.squareup.picasso.Picasso;
import com.peltavel.zjdj.utils.Global;

/**
 * The statics are set in onCreate, so getInstance, getImageLoader and getRequestQueue need it to have
 * run.
 */
public class ZJDJApp extends Application {

    private static ZJDJApp instance;
    private static RequestQueue requestQueue;
    private static UploadManager uploadManager;
    /**
     * Null until onCreate has run.
     */
    private static String userAgent;

    public static ZJDJApp getInstance() {
        return instance;
    }

    public static Picasso getImageLoader() {
        return Picasso.with(instance.getApplicationContext());
    }

    public static RequestQueue getRequestQueue() {
        // Built from the application context on first use, so it is not tied to any activity.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getInstance().getApplicationContext());
        }

        return requestQueue;
    }

    public static UploadManager getUploadManager() {
        if (uploadManager == null) {
            // The system property zjdj.uploadUrl points uploads at another host; else the SDK's own zone.
            String uploadUrl = System.getProperty("zjdj.uploadUrl");
            // The same address serves as both addresses of the zone.
            Zone zone = uploadUrl == null ? Zone.zone0 : new Zone(new ServiceAddress(uploadUrl), new ServiceAddress(uploadUrl));
            // 256 * 1024 is 262144 bytes per chunk and 512 * 1024 is 524288 bytes for the put
            // threshold; the timeouts are 10 and 60.
            Configuration config = new Configuration.Builder()
                    .zone(zone)
                    .chunkSize(256 * 1024)
                    .putThreshhold(512 * 1024)
                    .connectTimeout(10)
                    .responseTimeout(60)
                    .build();
            uploadManager = new UploadManager(config);
        }

        return uploadManager;
    }

    public static String getUserAgent() {
        return userAgent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Global.init(getApplicationContext());
        // Set before the WebView is built, right after Global.init.
        ZJDJApp.instance = this;

        // A throwaway WebView supplies the system user agent string
        WebView webView = new WebView(this.getApplicationContext());
        webView.layout(0, 0, 0, 0);
        WebSettings settings = webView.getSettings();
        String ua = settings.getUserAgentString();
        // For example, a default string D becomes D followed by a space and zjdj/Android/1.1.0.
        userAgent = ua + " zjdj/Android/1.1.0";

        Log.i(getClass().getSimpleName(), "User Agent:" + userAgent);
    }
}
