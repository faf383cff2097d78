package com.peltavel.zjdj.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.peltavel.zjdj.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void explore() {
        TestServer.reset();
        long t0 = android.os.SystemClock.uptimeMillis();
        org.robolectric.android.controller.ActivityController<EntranceActivity> c = Robolectric.buildActivity(EntranceActivity.class).create().start();
        EntranceActivity entrance = c.get();
        System.out.println("EXPLORE after create " + shadowOf(entrance).peekNextStartedActivity() + " " + (android.os.SystemClock.uptimeMillis() - t0));
        c.postCreate(null).resume();
        System.out.println("EXPLORE after resume " + shadowOf(entrance).peekNextStartedActivity() + " " + (android.os.SystemClock.uptimeMillis() - t0));
        c.visible();
        System.out.println("EXPLORE after visible " + shadowOf(entrance).peekNextStartedActivity() + " " + (android.os.SystemClock.uptimeMillis() - t0));
        c.topActivityResumed(true);
        System.out.println("EXPLORE next0 " + shadowOf(entrance).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(entrance).getNextStartedActivity();
        System.out.println("EXPLORE next " + next + " finishing " + entrance.isFinishing());
    }
}
