/*
 * Keeps one shop server per test JVM and gives each test a clean start. get starts the server on
 * demand and points the app's URL properties at it. reset drops the app's request queue, reseeds
 * the server and clears the login state. signIn and await drive requests to completion by running
 * the main looper. The helpers reach private static fields by reflection, so they depend on those
 * field names and throw IllegalStateException if one changes.
 */
package com.peltavel.zjdj;

import android.os.Looper;

import com.android.volley.Response;
import com.peltavel.zjdj.app.Login;
import com.peltavel.zjdj.app.ZJDJApp;
import com.peltavel.zjdj.http.request.LoginRequest;
import com.peltavel.zjdj.server.ShopServer;
import com.peltavel.zjdj.utils.Global;

import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The shop server's stand-in for the tests: one per run, on the loopback port that the build's
 * system properties point Api and the Qiniu upload at (a free port and those properties otherwise).
 */
public final class TestServer {
    /**
     * signIn logs in with these two values.
     */
    public static final String PHONE = "13800000000";
    public static final String PASSWORD = "123456";

    private static ShopServer server;

    private TestServer() {
    }

    /**
     * synchronized so that two callers can never start two servers.
     */
    public static synchronized ShopServer get() {
        if (server == null) {
            String url = System.getProperty("zjdj.shopBaseUrl");
            try {
                server = ShopServer.start(url == null ? 0 : java.net.URI.create(url).getPort());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            // The properties are set after the start, so they always name the server as it
            // actually runs.
            System.setProperty("zjdj.userBaseUrl", server.baseUrl());
            System.setProperty("zjdj.shopBaseUrl", server.baseUrl());
            System.setProperty("zjdj.uploadUrl", server.baseUrl());
            // All hosts point at the one server; the appended paths select its wallet page and
            // uploads.
            System.setProperty("zjdj.walletUrl", server.baseUrl() + "/wallet/index");
            System.setProperty("zjdj.uploadsBaseUrl", server.baseUrl() + "/uploads/");
            System.setProperty("zjdj.webBaseUrl", server.baseUrl());
        }
        return server;
    }

    /** A fresh seed on the server and no session in the app. */
    public static ShopServer reset() {
        try {
            // requests of an earlier test still in flight go with their queue, so that none
            // answers this test with the reset server's USER_NOT_LOGIN
            Field queue = ZJDJApp.class.getDeclaredField("requestQueue");
            queue.setAccessible(true);
            // The queue is stopped and cleared only if one was created.
            if (queue.get(null) != null) {
                // A filter that accepts every request cancels them all.
                ZJDJApp.getRequestQueue().cancelAll((com.android.volley.RequestQueue.RequestFilter) request -> true);
                ZJDJApp.getRequestQueue().stop();
                queue.set(null, null);
            }
            get().reset();
            Field instance = Login.class.getDeclaredField("instance");
            instance.setAccessible(true);
            // Clearing the singleton lets getInstance below build a new Login.
            instance.set(null, null);
            // ButterKnife turns all its click listeners off for one main-looper turn after a tap; a
            // test that ended in that turn would leave them off for the next one
            Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // The static token is cleared first, then the singleton is rebuilt from the app context.
        Login.setToken(null);
        Login.getInstance(Global.getAppContext());
        return server;
    }

    /** Signs in as the seeded owner the way LoginActivity does: LoginRequest, then Login.saveLogin. */
    public static void signIn() {
        // Every sign-in starts from a fresh seed, so earlier server state is lost.
        reset();
        Map<String, String> params = new HashMap<>();
        params.put("account", PHONE);
        params.put("password", PASSWORD);
        // A one-element array, because the lambda cannot assign a local.
        final boolean[] done = new boolean[1];
        ZJDJApp.getRequestQueue().add(new LoginRequest(params, result -> {
            Login.getInstance(Global.getAppContext()).saveLogin(PHONE, result);
            done[0] = true;
        }, error -> {
            // A login error throws from the callback while await runs the looper, so sign-in fails
            // instead of timing out.
            throw new AssertionError(error);
        }));
        await(() -> done[0]);
    }

    /** Runs the main looper, where Volley answers, until the condition holds; fails after 10 s. */
    public static void await(BooleanSupplier condition) {
        // The deadline is 10000 ms from now.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // Volley posts its answers to the main looper, which runs only when idled here. The 5
            // ms sleep gives the network threads time between idles.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more idle after the condition holds runs whatever was posted together with the
        // answer.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The store CompanyPreferences writes to: the one it took from the app when it was first used. */
    public static android.content.SharedPreferences companyPreferences() {
        try {
            Field preferences = com.peltavel.zjdj.utils.CompanyPreferences.class.getDeclaredField("preferences");
            preferences.setAccessible(true);
            // Returns null if CompanyPreferences has not taken its store yet.
            return (android.content.SharedPreferences) preferences.get(null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A listener pair that keeps what the request answered. */
    public static final class Result<T> implements Response.Listener<T>, Response.ErrorListener {
        public T value;
        public com.android.volley.VolleyError error;

        @Override
        public void onResponse(T response) {
            value = response;
        }

        @Override
        public void onErrorResponse(com.android.volley.VolleyError volleyError) {
            error = volleyError;
        }

        public Result<T> await() {
            // Either listener call ends the wait. A successful response of null counts as no
            // answer, so await would time out.
            TestServer.await(() -> value != null || error != null);
            return this;
        }
    }
}
