/*
 * A manual run under Robolectric. It boots MainActivity against the sample database, lets about
 * three seconds pass, draws the window's decor view into an ARGB bitmap and writes it as a PNG
 * under target.
 */
package com.jalbelix.ketchframes;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.jalbelix.ketchframes.ui.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the launcher activity with the sample database from stubs/, past the splash, and saves a
 * PNG of the screen (README: "Start the app"). Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The property is set before the activity is created, so the launch already sees the
        // sample file.
        System.setProperty("firebase.database.file", "stubs/sample/database.json");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Thirty rounds of 100 ms advance the looper clock by 3 seconds, past the splash. The real
        // sleeps give background threads time to post their results.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(100);
        }
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File file = new File("target/start-screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + file);
    }
}
