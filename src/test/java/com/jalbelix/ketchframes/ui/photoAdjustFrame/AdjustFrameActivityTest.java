/*
 * Robolectric test of the frame adjustment screen. A blue 200x100 photo and a sample frame PNG are
 * put into SelectedImages. The test then checks that a drag on the overlay translates the photo's
 * matrix, and that next stores a cropped picture the size of the frame layout and opens the
 * filters screen. It also checks that a missing photo closes the screen.
 */
package com.jalbelix.ketchframes.ui.photoAdjustFrame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;

import com.jalbelix.ketchframes.SelectedImages;
import com.jalbelix.ketchframes.TestSupport;
import com.jalbelix.ketchframes.ui.photoFilters.views.PhotoFiltersActivity;
import com.ketchframes.kitephotoframe.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdjustFrameActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.resetGlide();
    }

    @Test
    public void dragMovesThePhotoUnderTheFrameAndNextStoresThePicture() throws Exception {
        Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        SelectedImages images = SelectedImages.getInstance();
        images.setOriginalBitmap(photo);
        images.setFilePath("stubs/sample/frame_gold.png");
        AdjustFrameActivity activity = Robolectric.buildActivity(AdjustFrameActivity.class).setup().get();
        // Idles so that Glide can load the frame image onto the overlay.
        TestSupport.idle();
        Bitmap shown = ((BitmapDrawable) activity.imageView.getDrawable()).getBitmap();
        // (100, 50) is the centre of the 200x100 photo.
        assertEquals(Color.BLUE, shown.getPixel(100, 50));
        assertNotNull(activity.overlayView.getDrawable());

        activity.overlayView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The finger moves from (10, 10) to (40, 60), a shift of 30 right and 50 down, which is
        // expected as the matrix translation.
        activity.overlayView.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 40, 60, 0));
        float[] matrix = new float[9];
        activity.imageView.getImageMatrix().getValues(matrix);
        assertEquals(30f, matrix[Matrix.MTRANS_X], 0f);
        assertEquals(50f, matrix[Matrix.MTRANS_Y], 0f);

        TestSupport.click(activity.findViewById(R.id.next));
        Bitmap picture = images.getCroppedBitmap();
        assertEquals(activity.frameLayout.getWidth(), picture.getWidth());
        assertEquals(activity.frameLayout.getHeight(), picture.getHeight());
        // The photo's centre (100, 50) moved by (30, 50) lands at (130, 100), so the drag has to
        // carry into the stored picture.
        assertEquals(Color.BLUE, picture.getPixel(130, 100));
        assertEquals(PhotoFiltersActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        TestSupport.click(activity.findViewById(R.id.back));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noPhotoClosesTheScreen() {
        // A null original photo must make the activity finish during setup.
        SelectedImages.getInstance().setOriginalBitmap(null);

        assertTrue(Robolectric.buildActivity(AdjustFrameActivity.class).setup().get().isFinishing());
    }
}
