/*
 * Follows the settings screen's customer service row into CustomerServiceActivity and checks its
 * two contacts. The QQ button opens a chat link with ACTION_VIEW, or shows a toast when nothing
 * can handle the link, and the telephone button opens the dialer on the service number. tap clicks
 * and then idles the main looper so each button's debounce has passed before the next tap.
 */
package com.peltavel.zjdj.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.peltavel.zjdj.R;
import com.peltavel.zjdj.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest {

    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the debounced buttons take taps again
    }

    @Test
    public void qqChatOpensOrAsksForQqAndTheCallButtonDialsTheService() {
        TestServer.signIn();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(setting.findViewById(R.id.login_customer_service));
        // The service screen is built from the intent the settings screen started, not created on
        // its own.
        CustomerServiceActivity screen = Robolectric.buildActivity(CustomerServiceActivity.class,
                shadowOf(setting).getNextStartedActivity()).setup().get();

        tap(screen.findViewById(R.id.qq));
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800000000", chat.getDataString());

        // With activity checking on, Robolectric throws ActivityNotFoundException for an intent
        // nothing resolves, and the screen answers with the install-QQ toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // no app takes the QQ link
        tap(screen.findViewById(R.id.qq));
        assertEquals("请先安装QQ", ShadowToast.getTextOfLatestToast());
        // Turned back off so the dial intent below is recorded without needing a matching
        // activity.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        tap(screen.findViewById(R.id.telephone));
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());
    }
}
