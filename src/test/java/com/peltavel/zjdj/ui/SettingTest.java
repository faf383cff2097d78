/*
 * Checks the settings screen reached from the shop home: its sound and vibrate switches persist
 * into a newly built screen, each row starts its screen, and logout clears the local session while
 * telling the server. Another test ends the session on the server side and checks that the app
 * reacts only once. The first refused request shows a toast and starts the login screen, and a
 * later refused request starts nothing more. Started intents are turned into classes through
 * classOf so they compare with class literals.
 */
package com.peltavel.zjdj.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import com.android.volley.RequestQueue;
import com.peltavel.zjdj.R;
import com.peltavel.zjdj.TestServer;
import com.peltavel.zjdj.app.Login;
import com.peltavel.zjdj.app.ZJDJApp;
import com.peltavel.zjdj.http.error.FaildError;
import com.peltavel.zjdj.http.request.AppShopIndexRequest;
import com.peltavel.zjdj.http.request.LogoutRequest;
import com.peltavel.zjdj.http.response.AppShopIndexResult;
import com.peltavel.zjdj.utils.CompanyPreferences;
import com.peltavel.zjdj.utils.Global;
import com.tencent.android.tpush.XGPushManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    /** Signs in and opens the settings from the shop home's own row. */
    private static SettingActivity openSettings() {
        TestServer.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.setting).performClick();
        return Robolectric.buildActivity(SettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the debounced buttons take taps again
    }

    /**
     * A class name that fails to load becomes an AssertionError, so the test fails with the cause
     * and callers need no checked exception.
     */
    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void switchesKeepTheirValuesAndRowsOpenTheirScreens() {
        SettingActivity setting = openSettings();
        CheckBox sound = setting.findViewById(R.id.sound_switch);
        // Both switches start checked for a freshly signed-in session.
        assertTrue(sound.isChecked());
        assertTrue(((CheckBox) setting.findViewById(R.id.vibrate_switch)).isChecked());

        sound.performClick();
        // A second, separately built SettingActivity reads the switches back, so its state shows
        // the change was stored and not just held by the first screen's views.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertFalse(((CheckBox) again.findViewById(R.id.sound_switch)).isChecked());
        assertTrue(((CheckBox) again.findViewById(R.id.vibrate_switch)).isChecked());

        int[] rows = {R.id.pay_password_setting, R.id.login_password_setting, R.id.login_notice,
                R.id.login_customer_service, R.id.login_update_settings};
        Class<?>[] screens = {SetPayPasswordActivity.class, ChangePasswordActivity.class, FeedbackActivity.class,
                CustomerServiceActivity.class, AboutActivity.class};
        for (int i = 0; i < rows.length; i++) {
            tap(again.findViewById(rows[i]));
            assertEquals(screens[i], classOf(shadowOf(again).getNextStartedActivity()));
        }
    }

    @Test
    public void logoutEndsTheSessionHereAndOnTheServer() {
        SettingActivity setting = openSettings();
        String token = Login.getToken();
        CompanyPreferences.setName("林记零食小铺");
        boolean[] told = new boolean[1];
        // The cast to Object lets instanceof compile against the listener's generic request type;
        // |= keeps the flag once a logout request has finished.
        RequestQueue.RequestFinishedListener<Object> finished = r -> told[0] |= ((Object) r) instanceof LogoutRequest;
        ZJDJApp.getRequestQueue().addRequestFinishedListener(finished);

        tap(setting.findViewById(R.id.login_logout));

        Intent login = shadowOf(setting).getNextStartedActivity();
        assertEquals(LoginActivity.class, classOf(login));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertTrue(setting.isFinishing());
        // A new Login reads the stored state instead of an instance already in memory.
        assertTrue(new Login(Global.getAppContext()).needsLogin());
        // The shop name written before logout makes the empty preferences map prove that logout
        // cleared it.
        assertTrue(TestServer.companyPreferences().getAll().isEmpty());
        // After logout the push account is expected to be "*".
        assertEquals("*", XGPushManager.getLastAccount());

        // create() alone is enough: without a session, MainActivity starts StartActivity as soon
        // as it is created.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().get();
        assertEquals(StartActivity.class, classOf(shadowOf(main).getNextStartedActivity()));

        TestServer.await(() -> told[0]);
        ZJDJApp.getRequestQueue().removeRequestFinishedListener(finished);
        // Restoring the old token and querying the home shows the server itself ended that
        // session, since it still answers USER_NOT_LOGIN.
        Login.setToken(token);
        TestServer.Result<AppShopIndexResult> index = new TestServer.Result<>();
        ZJDJApp.getRequestQueue().add(new AppShopIndexRequest(index, index));
        assertEquals("USER_NOT_LOGIN", ((FaildError) index.await().error).code);
    }

    @Test
    public void aSessionTheServerEndsBringsTheLoginScreenOnce() throws Exception {
        TestServer.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.await(() -> MainActivity.currentShopIndex != null);
        TestServer.get().reset(); // the server has ended the session

        main.findViewById(R.id.customer_order).performClick();
        // Building the order list makes it send its own request. Its refusal yields the toast and
        // a login intent, which is started from main.
        Robolectric.buildActivity(CustomerOrderListActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        TestServer.await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class, classOf(login));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertTrue(new Login(Global.getAppContext()).needsLogin());

        // the next refused request finds no session: no second login screen
        TestServer.Result<AppShopIndexResult> index = new TestServer.Result<>();
        ZJDJApp.getRequestQueue().add(new AppShopIndexRequest(index, index));
        assertEquals("USER_NOT_LOGIN", ((FaildError) index.await().error).code);
        // No new login intent appears: this refusal found no session, so the app did not open a
        // second login screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
