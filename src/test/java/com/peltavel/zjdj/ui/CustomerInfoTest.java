/*
 * Opens the customer screen for a uid passed as an int extra and waits for the server's answer.
 * One test checks every field in its displayed form and that the screen fetches again on each
 * resume. The other checks that an unknown uid shows the server's error and leaves the name empty.
 */
package com.peltavel.zjdj.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.peltavel.zjdj.R;
import com.peltavel.zjdj.TestServer;
import com.peltavel.zjdj.utils.Global;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CustomerInfoTest {

    @Test
    public void theCustomerShowsWithSchoolYearMajorAndJoinDateAgainOnEachResume() {
        TestServer.signIn();
        ActivityController<CustomerInfoActivity> screen = open(301);
        CustomerInfoActivity info = screen.get();
        // The name appears with 同学 appended, so the wait compares the full displayed string.
        TestServer.await(() -> "张明同学".equals(text(info, R.id.name)));
        // The fields are joined with spaces so one assertion covers gender, school, the year with
        // 级, the major and the join date written in Chinese form.
        assertEquals("男 江南大学 2022级 软件工程 2023年7月22日", text(info, R.id.info) + " " + text(info, R.id.university_name) + " "
                + text(info, R.id.start_year) + " " + text(info, R.id.major_name) + " " + text(info, R.id.register_time));

        ((TextView) info.findViewById(R.id.name)).setText("");
        // The name is blanked before pause and resume, so seeing it again proves resume triggers a
        // new fetch rather than keeping old text.
        screen.pause().resume();
        TestServer.await(() -> "张明同学".equals(text(info, R.id.name)));
    }

    @Test
    public void aFailedLookupShowsTheError() {
        TestServer.signIn();
        CustomerInfoActivity info = open(999).get();
        // Uid 999 is not in the server's data, and its message reaches the user as a toast.
        TestServer.await(() -> "用户不存在".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The name field stays empty, so nothing from an earlier or partial result is drawn on
        // failure.
        assertEquals("", text(info, R.id.name));
    }

    private static ActivityController<CustomerInfoActivity> open(int uid) {
        // The uid travels as an int under the IntentExtra_Name key.
        Intent intent = new Intent(Global.getAppContext(), CustomerInfoActivity.class).putExtra("IntentExtra_Name", uid);
        return Robolectric.buildActivity(CustomerInfoActivity.class, intent).setup();
    }

    private static String text(CustomerInfoActivity info, int id) {
        return ((TextView) info.findViewById(id)).getText().toString();
    }
}
