/*
 * Exercises the pay password, login password change and forgotten-password screens end to end
 * against the test server. Screens are reached the way a user reaches them: openFromSettings signs
 * in, taps a settings row and builds the activity from the intent that row started. A verification
 * code is obtained by letting the screen send its own request, waiting for that request to finish
 * through a RequestQueue listener, then asking the server for the code again. Every tap idles the
 * main looper so the debounced buttons accept the next one. Outcomes are checked through toasts,
 * dialogs, started intents and fresh server queries.
 */
package com.peltavel.zjdj.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.jungly.gridpasswordview.GridPasswordView;
import com.peltavel.zjdj.R;
import com.peltavel.zjdj.TestServer;
import com.peltavel.zjdj.app.Api;
import com.peltavel.zjdj.app.Login;
import com.peltavel.zjdj.app.ZJDJApp;
import com.peltavel.zjdj.http.request.ShopCardRequest;
import com.peltavel.zjdj.http.request.VerifyCodeReq;
import com.peltavel.zjdj.http.response.ShopCardResult;
import com.peltavel.zjdj.http.response.VerifyCodeResult;
import com.peltavel.zjdj.utils.Global;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    /** Taps a settings row of a signed-in session and builds the screen it starts. */
    private static <T extends Activity> T openFromSettings(int row, Class<T> screen) {
        TestServer.signIn();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(setting.findViewById(row));
        // Building the screen from the captured intent passes along the extras the settings row
        // put there.
        return Robolectric.buildActivity(screen, shadowOf(setting).getNextStartedActivity()).setup().get();
    }

    /** Taps the send button; once the app's request for that phone is answered, reads a code the way the SMS brings it. */
    private static String sendCode(View button, String phone) {
        // A one-element array lets the listener lambda set a flag that the waiting lambda reads,
        // since locals captured by lambdas must be effectively final.
        boolean[] sent = new boolean[1];
        // The |= keeps the flag true once set, so a later, unrelated request cannot clear it. The
        // URL suffix check ties the match to this phone number.
        RequestQueue.RequestFinishedListener finished = r -> sent[0] |= r instanceof VerifyCodeReq && r.getUrl().endsWith("/" + phone);
        ZJDJApp.getRequestQueue().addRequestFinishedListener(finished);
        button.performClick();
        // Waiting for the screen's own request first ensures the server has issued the code before
        // the test asks for it.
        TestServer.await(() -> sent[0]);
        // Removing the listener stops it from firing during later steps or later tests that share
        // the queue.
        ZJDJApp.getRequestQueue().removeRequestFinishedListener(finished);
        TestServer.Result<VerifyCodeResult> sms = new TestServer.Result<>();
        // The test's own request for the same phone returns value.verifyCode, which is then used
        // as the code the screen's request made the server send.
        ZJDJApp.getRequestQueue().add(new VerifyCodeReq(phone, sms, sms));
        return sms.await().value.verifyCode;
    }

    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the debounced buttons take taps again
    }

    private static void awaitToast(String text) {
        // A toast may follow a network reply, so this polls until the latest toast has exactly
        // this text instead of asserting at once.
        TestServer.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * The GridPasswordView's first child is taken as its EditText; setting that text fills the
     * grid as typing would.
     */
    private static void payPassword(SetPayPasswordActivity screen, String password) {
        ((EditText) ((GridPasswordView) screen.findViewById(R.id.password)).getChildAt(0)).setText(password);
    }

    private static void payCode(SetPayPasswordActivity screen, String code) {
        ((EditText) screen.findViewById(R.id.verify_code_input)).setText(code);
    }

    private static void submitPay(SetPayPasswordActivity screen) {
        // Asserting that the button is enabled makes the test fail here rather than silently
        // tapping a disabled button.
        assertTrue(screen.findViewById(R.id.next_step).isEnabled());
        tap(screen.findViewById(R.id.next_step));
    }

    /** Signs in on the login screen the intent starts; true when it goes on to the shop home. */
    private static boolean signsIn(Intent loginIntent, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().get();
        ((EditText) login.findViewById(R.id.phone_number)).setText(TestServer.PHONE);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        tap(login.findViewById(R.id.attempt_login));
        // Either outcome ends the wait: an activity started on success, or an error set on the
        // password field on refusal. peekNextStartedActivity leaves the intent in place for the
        // getNextStartedActivity that follows.
        TestServer.await(() -> shadowOf(login).peekNextStartedActivity() != null
                || ((EditText) login.findViewById(R.id.login_password)).getError() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        // Returns false both when no activity started and when a screen other than MainActivity
        // did.
        return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
    }

    @Test
    public void payPasswordIsSetWithTheCodeSentToTheAccountsPhone() {
        SetPayPasswordActivity screen = openFromSettings(R.id.pay_password_setting, SetPayPasswordActivity.class);
        Button send = screen.findViewById(R.id.send_verify_code);
        String code = sendCode(send, TestServer.PHONE);
        // After a send, the button shows a 60-second countdown and stays disabled.
        assertEquals("60秒后重发", send.getText().toString());
        assertFalse(send.isEnabled());

        payPassword(screen, "135790");
        payCode(screen, code);
        submitPay(screen);
        TestServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Advancing the clock two seconds runs the delayed close after the success dialog;
        // isFinishing then shows the screen ended itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(screen.isFinishing());

        // what the snack card payment reads to open its password dialog
        TestServer.Result<ShopCardResult> card = new TestServer.Result<>();
        ZJDJApp.getRequestQueue().add(new ShopCardRequest(1, card, card));
        // The flag comes from a fresh server query, so it shows the password was stored on the
        // server and not just accepted by the screen.
        assertTrue(card.await().value.base.is_set_trade_password);
    }

    @Test
    public void payPasswordRefusesBadInputAndResetsTheButtonWhenSendingFails() throws Exception {
        SetPayPasswordActivity screen = openFromSettings(R.id.pay_password_setting, SetPayPasswordActivity.class);
        // Bad inputs are tried in order. A five-digit password is refused locally first, then a
        // three-character code is refused locally. A well-formed but wrong code then reaches the
        // server, hence awaitToast instead of an immediate check.
        payPassword(screen, "13579");
        payCode(screen, "1234");
        submitPay(screen);
        assertEquals("交易密码必须是6位", ShadowToast.getTextOfLatestToast());
        payCode(screen, "123");
        payPassword(screen, "135790");
        submitPay(screen);
        assertEquals("验证码不正确", ShadowToast.getTextOfLatestToast());
        payCode(screen, "000000");
        submitPay(screen);
        awaitToast("验证码错误");

        // the server refuses to send a code: its message shows in the error line and the button can be tapped again
        HttpServer refusing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // The body marks failure with ok false and a message, which the screen is expected to show
        // in its error line.
        byte[] body = "{\"ok\":false,\"code\":\"SMS_FAILED\",\"message\":\"短信发送失败\"}".getBytes(StandardCharsets.UTF_8);
        refusing.createContext("/", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        refusing.start();
        // userBaseUrl is a private static field of Api, set through reflection so the send request
        // goes to the refusing server. The finally block restores it and stops that server so
        // later tests reach the test server again.
        Field userHost = Api.class.getDeclaredField("userBaseUrl");
        userHost.setAccessible(true);
        Object host = userHost.get(null);
        userHost.set(null, "http://127.0.0.1:" + refusing.getAddress().getPort());
        try {
            Button send = screen.findViewById(R.id.send_verify_code);
            tap(screen.findViewById(R.id.send_verify_code));
            TextView error = screen.findViewById(R.id.error);
            TestServer.await(() -> error.getVisibility() == View.VISIBLE);
            assertEquals("短信发送失败", error.getText().toString());
            // After a failed send the button is enabled with its idle label, unlike the disabled
            // countdown that follows a successful send.
            assertTrue(send.isEnabled());
            assertEquals("获取验证码", send.getText().toString());
        } finally {
            userHost.set(null, host);
            refusing.stop(0);
        }
    }

    @Test
    public void changedLoginPasswordIsTheOneThatSignsInNext() {
        ChangePasswordActivity screen = openFromSettings(R.id.login_password_setting, ChangePasswordActivity.class);
        ((EditText) screen.findViewById(R.id.old_password)).setText(TestServer.PASSWORD);
        ((EditText) screen.findViewById(R.id.new_password)).setText("abc12345");
        ((EditText) screen.findViewById(R.id.confirm_password)).setText("abc12345");
        tap(screen.findViewById(R.id.done));
        awaitToast("修改密码成功，请重新登录");

        Intent login = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The new-task and clear-task flags drop the settings and earlier screens, so the login
        // screen stands alone.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        // Signing in with the old password must now fail and the new one must succeed, both from
        // the same intent.
        assertFalse(signsIn(login, TestServer.PASSWORD));
        assertTrue(signsIn(login, "abc12345"));
    }

    @Test
    public void changePasswordRefusesShortOrUnmatchedPasswordsAndAWrongOldOne() {
        ChangePasswordActivity screen = openFromSettings(R.id.login_password_setting, ChangePasswordActivity.class);
        EditText old = screen.findViewById(R.id.old_password);
        EditText confirm = screen.findViewById(R.id.confirm_password);
        // A four-character old password fails the five-character minimum. Next comes a mismatch
        // between new and confirm. Last, lengths and matching values pass locally and reach the
        // server, which refuses the wrong old password and starts no login screen.
        old.setText("1234");
        ((EditText) screen.findViewById(R.id.new_password)).setText("abc12345");
        confirm.setText("abc12345");
        tap(screen.findViewById(R.id.done));
        assertEquals("密码至少需要5位", ShadowToast.getTextOfLatestToast());

        old.setText("12345");
        confirm.setText("abc123456");
        tap(screen.findViewById(R.id.done));
        assertEquals("两次输入的新密码不一样", ShadowToast.getTextOfLatestToast());

        confirm.setText("abc12345");
        tap(screen.findViewById(R.id.done));
        awaitToast("原密码错误");
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void forgottenPasswordIsResetWithTheCodeSentToThePhone() {
        // Reset clears any session left by earlier tests, since this flow starts on the login
        // screen without signing in.
        TestServer.reset();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.forgot_password));
        ResetPasswordActivity screen = Robolectric.buildActivity(ResetPasswordActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        ((EditText) screen.findViewById(R.id.reset_phone)).setText(TestServer.PHONE);
        String code = sendCode(screen.findViewById(R.id.reset_send_verify_code), TestServer.PHONE);
        ((EditText) screen.findViewById(R.id.reset_verify_code)).setText(code);
        ((EditText) screen.findViewById(R.id.reset_password)).setText("new5678");
        tap(screen.findViewById(R.id.reset_submit));
        awaitToast("密码已重置，请重新登录");
        assertTrue(screen.isFinishing());

        assertTrue(signsIn(new Intent(Global.getAppContext(), LoginActivity.class), "new5678"));
        // After signing in with the new password, a Login for the app context no longer reports
        // that a login is needed.
        assertFalse(Login.getInstance(Global.getAppContext()).needsLogin());
    }
}
