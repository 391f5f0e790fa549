/*
 * Robolectric test of the final screen. It puts a 60x40 green bitmap into SelectedImages and
 * starts FinalActivity. It then checks the shown image, the saved JPEG and its toast, the share
 * chooser, the send restricted to com.whatsapp with its no-app toast, and that back finishes.
 */
package com.jalbelix.ketchframes.ui.finalScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import com.jalbelix.ketchframes.SelectedImages;
import com.jalbelix.ketchframes.StoragePaths;
import com.jalbelix.ketchframes.TestSupport;
import com.ketchframes.kitephotoframe.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FinalActivityTest {

    private final Bitmap picture = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
    private FinalActivity activity;

    @Before
    public void setUp() {
        picture.eraseColor(Color.GREEN);
        // The bitmap has to be in the singleton before setup, because the activity reads it while
        // starting.
        SelectedImages.getInstance().setOutputBitmap(picture);
        activity = Robolectric.buildActivity(FinalActivity.class).setup().get();
    }

    private void click(int id) {
        TestSupport.click(activity.findViewById(id));
    }

    @Test
    public void showsSavesAndSharesThePicture() {
        // assertSame checks that the very bitmap instance, not a copy, is on the ImageView.
        assertSame(picture, ((BitmapDrawable) activity.placeHolderImageView.getDrawable()).getBitmap());

        click(R.id.download_btn);
        File[] saved = new File(StoragePaths.photoFrameDir).listFiles();
        // Exactly one file is expected, so the directory must hold no earlier saves.
        assertEquals(1, saved.length);
        // Decoding the written file and reading width 60 shows that a real image was saved.
        assertEquals(60, BitmapFactory.decodeFile(saved[0].getPath()).getWidth());
        assertEquals(activity.getString(R.string.image_saved, saved[0].getPath()), ShadowToast.getTextOfLatestToast());

        click(R.id.share_btn);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // createChooser wraps the ACTION_SEND intent as EXTRA_INTENT of an ACTION_CHOOSER intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        File shared = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertEquals(new File(StoragePaths.hiddenPhotoFrameDir), shared.getParentFile());
        assertTrue(shared.isFile());

        click(R.id.back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sendsToWhatsAppOrToastsWhenNoAppTakesIt() {
        click(R.id.whatsapp_btn);
        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.whatsapp", send.getPackage());

        // With checkActivities on, starting an intent that nothing resolves throws
        // ActivityNotFoundException, which the activity turns into the toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        click(R.id.whatsapp_btn);
        assertEquals(activity.getString(R.string.no_activity_found), ShadowToast.getTextOfLatestToast());
    }
}
