/*
 * Walks the app's start without a stored session, and the sign-in form. With no session the splash
 * leads to the main screen, which hands off to the start screen and finishes, and the start
 * screen's login button opens the sign-in form. signIn fills and submits the form on a fresh
 * LoginActivity, then idles the main looper so the outcome can be awaited. A wrong password is
 * refused by the server; a short phone number is refused before any request.
 */
package com.peltavel.zjdj.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.peltavel.zjdj.R;
import com.peltavel.zjdj.TestServer;
import com.peltavel.zjdj.app.Login;
import com.peltavel.zjdj.utils.Global;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The app's start without a session, and signing in. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static Intent next(Activity activity, Class<?> expected) {
        // Consumes the next started intent, so calling this twice for the same start fails on a
        // null intent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static LoginActivity signIn(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone_number)).setText(phone);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        login.findViewById(R.id.attempt_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();   // the debounced click is enabled again
        return login;
    }

    @Test
    public void withoutASessionTheSplashLeadsThroughMainToLogin() {
        TestServer.reset();
        ActivityController<EntranceActivity> entrance = Robolectric.buildActivity(EntranceActivity.class).create().start().resume();
        // Before the view is visible the splash has started nothing; only entrance.visible() lets
        // it move on.
        assertNull(shadowOf(entrance.get()).peekNextStartedActivity());
        entrance.visible();   // the splash animation runs to its end
        Intent main = next(entrance.get(), MainActivity.class);
        assertTrue(entrance.get().isFinishing());

        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        Intent start = next(mainActivity, StartActivity.class);
        // The main screen finishes itself when no one is signed in, instead of showing the shop.
        assertTrue(mainActivity.isFinishing());

        StartActivity startActivity = Robolectric.buildActivity(StartActivity.class, start).setup().get();
        startActivity.findViewById(R.id.login_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        next(startActivity, LoginActivity.class);
    }

    @Test
    public void aGoodSignInLandsOnTheShopHome() {
        TestServer.reset();
        LoginActivity login = signIn(TestServer.PHONE, TestServer.PASSWORD);
        // The login request is asynchronous, so the next screen is peeked until it exists and then
        // read once by next.
        TestServer.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent main = next(login, MainActivity.class);

        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        TextView name = mainActivity.findViewById(R.id.shop_name);
        // The shop name comes from a later request, so the view stays empty until that request
        // returns.
        TestServer.await(() -> name.getText().length() > 0);
        assertEquals("林记零食小铺", name.getText().toString());
    }

    @Test
    public void aWrongPasswordOrAShortPhoneNumberIsRefused() {
        TestServer.reset();
        LoginActivity wrong = signIn(TestServer.PHONE, "654321");
        EditText password = wrong.findViewById(R.id.login_password);
        TestServer.await(() -> password.getError() != null);
        assertEquals("账号或密码错误", password.getError().toString());
        assertEquals(View.VISIBLE, wrong.findViewById(R.id.login_form).getVisibility());
        // The refused attempt leaves the form visible and stores no session.
        assertTrue(Login.getInstance(Global.getAppContext()).needsLogin());

        LoginActivity shortPhone = signIn("1380000000", TestServer.PASSWORD);
        // The ten-digit number fails the local check: the error is set at once and the progress
        // view is never shown, so nothing needs awaiting.
        assertEquals("手机号码格式不正确", ((EditText) shortPhone.findViewById(R.id.phone_number)).getError().toString());
        assertEquals(View.GONE, shortPhone.findViewById(R.id.login_progress).getVisibility());
    }
}
