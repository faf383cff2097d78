/*
 * Drives the app from its entrance screen through every activity each screen starts, following the
 * start intents Robolectric records, and reports the last screen reached. It prints that screen's
 * visible texts depth-first and renders its window into a PNG. Native graphics mode is what makes
 * the drawing produce real pixels.
 */
package com.peltavel.zjdj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peltavel.zjdj.ui.EntranceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the app the way Android does, here under Robolectric, against the shop server's stand-in:
 * ZJDJApp, then EntranceActivity until its splash ends, then each screen that starts the next.
 * Prints the screen it reaches and its texts, and saves a picture of it as start-screen.png in the
 * build dir. Not a test (mvn test leaves it out); run it with
 * mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // the app's hosts point at the server on its loopback port (ZJDJApp is already created)
        System.out.println("Shop server: " + TestServer.get().baseUrl());
        // setup runs create, start and resume, so the screen is laid out when it returns.
        Activity screen = Robolectric.buildActivity(EntranceActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();   // the splash animation has ended in setup
        Intent next;
        // getNextStartedActivity removes the intent it returns, so the loop ends when the last
        // built screen started nothing.
        while ((next = shadowOf(screen).getNextStartedActivity()) != null) {
            // The class comes from the component name, and the intent itself is passed on so its
            // extras reach the new screen.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
        }

        View root = screen.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getClass().getName());
        printTexts(root);

        // The decor view was laid out by setup, so its width and height are the screen's.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // build.dir comes from the build's system properties and falls back to "target" under the
        // working directory.
        File png = new File(System.getProperty("build.dir", "target"), "start-screen.png");
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // Skipping INVISIBLE and GONE views also skips everything inside them.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out of the printout.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
