/*
 * Static helpers shared by the Robolectric tests. They act on process-wide state (Glide's
 * singleton, a system property and the main looper), so each test sets what it needs before
 * starting an activity.
 */
package com.jalbelix.ketchframes;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ExifInterface;
import android.os.Looper;
import android.view.View;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Shared steps of the tests: the database file, the main looper with Glide's threads, test images.
 */
public final class TestSupport {

    /**
     * Drops Glide's singleton: a load whose result was still queued when the last test ended would
     * otherwise hold every later load of the same image.
     */
    public static void resetGlide() throws ReflectiveOperationException {
        // Reflection on Glide's private static field named glide. Setting it to null lets Glide
        // build a fresh instance on its next use.
        Field glide = Glide.class.getDeclaredField("glide");
        glide.setAccessible(true);
        glide.set(null, null);
    }

    /**
     * Writes json as the whole database and points the database client at it.
     */
    public static void database(String json) throws IOException {
        File file = File.createTempFile("database", ".json");
        file.deleteOnExit();
        // Tests write JSON with single quotes to avoid escaping, so every apostrophe becomes a
        // double quote: {'id': 1} is stored as {"id": 1}. A value therefore cannot contain an
        // apostrophe.
        Files.write(file.toPath(), json.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
        System.setProperty("firebase.database.file", file.getPath());
    }

    /**
     * Runs the main looper past the splash, giving background work time to post its results.
     */
    public static void idle() throws InterruptedException {
        // A condition that never holds runs all 15 rounds, which is 2.25 seconds of looper time
        // and past the two-second splash.
        idleUntil(() -> false, 15);
    }

    /**
     * Runs the main looper until done holds (Glide decodes on its own threads), at most rounds times.
     */
    public static void idleUntil(BooleanSupplier done, int rounds) throws InterruptedException {
        // done is checked before each round, so a condition that is already true returns with no
        // idling.
        for (int i = 0; i < rounds && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
            // idleFor only advances the fake clock on the main thread. The real sleep lets other
            // threads, such as Glide's, finish and post back.
            Thread.sleep(50);
        }
    }

    /**
     * Clicks the view, then lets ButterKnife's debounce pass, so that the next click counts.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Writes a solid red JPEG of the given size, with the given EXIF orientation unless it is 0.
     */
    public static File jpeg(File file, int width, int height, int orientation) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // With orientation 0 no tag is written, which gives a file with no orientation at all.
        if (orientation != 0) {
            ExifInterface exif = new ExifInterface(file.getPath());
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
            exif.saveAttributes();
        }
        return file;
    }
}
