/*
 * Robolectric tests that start CropperActivity through its createIntent factory with a source
 * JPEG, the shared output file and the values 720 and 50, then check the result code, the returned
 * Uri, the decoded output and its EXIF orientation. Each test writes its source into the app cache
 * and calls crop(), which runs the activity to setup(). The asserts run straight after setup(), so
 * they rely on the activity having set its result by then.
 */
package com.jalbelix.ketchframes.ui.photoCropper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;

import com.jalbelix.ketchframes.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CropperActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Every test uses this file as the crop destination, and the first test expects its Uri back
     * in the result intent.
     */
    private final File output = new File(context.getCacheDir(), "cropped.jpg");

    /**
     * Builds the intent from file Uris and runs the activity through create, start and resume in
     * one setup() call.
     */
    private Activity crop(File source) {
        return Robolectric.buildActivity(CropperActivity.class, CropperActivity.createIntent(context,
                Uri.fromFile(source), Uri.fromFile(output), 720, 50)).setup().get();
    }

    @Test
    public void writesTheScaledPhotoWithItsOrientationAndReturnsItsUri() throws Exception {
        // 1000 by 500 scaled so the longer side is 720 gives a factor of 0.72 on both sides, so
        // the output is 720 by 360 and keeps its aspect ratio.
        Activity activity = crop(TestSupport.jpeg(new File(context.getCacheDir(), "picked.jpg"), 1000, 500,
                ExifInterface.ORIENTATION_ROTATE_90));

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(Uri.fromFile(output), shadowOf(activity).getResultIntent().getData());
        Bitmap result = BitmapFactory.decodeFile(output.getPath());
        assertEquals(720, result.getWidth());
        assertEquals(360, result.getHeight());
        // The pixels keep their 720 by 360 layout and the rotation is carried only as the copied
        // EXIF tag, so the image is not turned.
        assertEquals(String.valueOf(ExifInterface.ORIENTATION_ROTATE_90),
                new ExifInterface(output.getPath()).getAttribute(ExifInterface.TAG_ORIENTATION));
    }

    @Test
    public void aSmallPhotoWithoutOrientationKeepsItsSize() throws Exception {
        // 400 by 300 already fits within 720, so the output is not scaled up. The orientation tag
        // value 0 is passed for the source.
        Activity activity = crop(TestSupport.jpeg(new File(context.getCacheDir(), "small.jpg"), 400, 300, 0));

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Bitmap result = BitmapFactory.decodeFile(output.getPath());
        assertEquals(400, result.getWidth());
        assertEquals(300, result.getHeight());
    }

    @Test
    public void anUnreadablePhotoCancels() {
        // No file is written at this path, so reading the source fails and the activity must
        // cancel rather than crash.
        Activity activity = crop(new File(context.getCacheDir(), "missing.jpg"));

        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
