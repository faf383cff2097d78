/*
 * Opens the about screen by tapping the update entry on the settings screen. The test builds
 * AboutActivity from the exact intent that was started, then checks the version line and the toast
 * from the update check against the signed-in test server.
 */
package com.peltavel.zjdj.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.peltavel.zjdj.R;
import com.peltavel.zjdj.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    /**
     * Each tap drains the main looper so that the delayed work a click schedules runs before the
     * next assertion.
     */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the debounced buttons take taps again
    }

    @Test
    public void aboutShowsTheVersionAndTheUpdateCheckFindsNoNewerOne() {
        TestServer.signIn();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(setting.findViewById(R.id.login_update_settings));
        // Building from the intent SettingActivity actually started means the screen gets whatever
        // extras the settings tap supplied.
        AboutActivity screen = Robolectric.buildActivity(AboutActivity.class, shadowOf(setting).getNextStartedActivity())
                .setup().get();
        assertEquals("当前版本：1.1.0", ((TextView) screen.findViewById(R.id.version_info_view)).getText().toString());

        tap(screen.findViewById(R.id.check_update));
        // The update check answers through a toast, so the latest toast text is the only visible
        // result.
        assertEquals("已经是最新版本了", ShadowToast.getTextOfLatestToast());
    }
}
