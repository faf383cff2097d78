/*
 * Reaches FeedbackActivity from the settings screen and checks three things: the three earlier
 * messages load, a new message is sent and appended, and a blank message is refused. openFeedback
 * signs in and waits for the list, and line reads one row's message text. onServer asks the server
 * directly, so each test can confirm what was stored and not only what the screen shows.
 */
package com.peltavel.zjdj.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.peltavel.zjdj.R;
import com.peltavel.zjdj.TestServer;
import com.peltavel.zjdj.app.ZJDJApp;
import com.peltavel.zjdj.http.request.FeedbackRecentlyRequest;
import com.peltavel.zjdj.http.response.FeedbackRecentlyResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the debounced buttons take taps again
    }

    private static FeedbackActivity openFeedback() {
        TestServer.signIn();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(setting.findViewById(R.id.login_notice));
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class, shadowOf(setting).getNextStartedActivity())
                .setup().get();
        ListView list = screen.findViewById(R.id.feedback_list);
        // The three seeded messages arrive asynchronously, so tests begin only after they are
        // listed.
        TestServer.await(() -> list.getAdapter().getCount() == 3);
        return screen;
    }

    private static String line(ListView list, int position) {
        // Builds the row view straight from the adapter, so rows can be read without the ListView
        // laying them out; the message sits in android.R.id.text2.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(android.R.id.text2)).getText().toString();
    }

    private static int onServer() {
        TestServer.Result<FeedbackRecentlyResult> recent = new TestServer.Result<>();
        // Counts the entries in the server's answer to a FeedbackRecentlyRequest made with 0 and
        // 20, blocking in await until the answer arrives.
        ZJDJApp.getRequestQueue().add(new FeedbackRecentlyRequest(0, 20, recent, recent));
        return recent.await().value.feedback.size();
    }

    @Test
    public void earlierFeedbackShowsAndANewMessageIsSentAndListed() {
        FeedbackActivity screen = openFeedback();
        ListView list = screen.findViewById(R.id.feedback_list);
        assertEquals("您好，仓库今天下午发货，请留意物流。", line(list, 1));

        EditText input = screen.findViewById(R.id.feedback_input);
        input.setText("希望多进点无糖饮料");
        tap(screen.findViewById(R.id.feedback_send));
        TestServer.await(() -> list.getAdapter().getCount() == 4);
        // The new message is appended last, at position 3, and the input is cleared after sending.
        assertEquals("希望多进点无糖饮料", line(list, 3));
        assertEquals("", input.getText().toString());
        assertEquals(4, onServer());
    }

    @Test
    public void anEmptyMessageIsNotSent() {
        FeedbackActivity screen = openFeedback();
        ((EditText) screen.findViewById(R.id.feedback_input)).setText("   ");
        // Whitespace alone counts as empty: the toast appears and the server still holds three
        // messages.
        tap(screen.findViewById(R.id.feedback_send));
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertEquals(3, onServer());
    }
}
