/*
 * Robolectric tests of PhotoFiltersActivity, which takes its picture from the SelectedImages
 * singleton and checks the thumbnail strip, tapping a thumbnail to filter the picture, and the
 * Next and Back buttons. The singleton is the state shared between screens: the test sets the
 * cropped bitmap before it builds the activity, and it reads the output bitmap after Next. Because
 * the singleton outlives each test, each test sets the cropped bitmap itself.
 */
package com.jalbelix.ketchframes.ui.photoFilters.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.jalbelix.ketchframes.SelectedImages;
import com.jalbelix.ketchframes.TestSupport;
import com.jalbelix.ketchframes.ui.finalScreen.FinalActivity;
import com.jalbelix.ketchframes.ui.photoFilters.FilterProvider;
import com.ketchframes.kitephotoframe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhotoFiltersActivityTest {

    /**
     * Assumes the view shows a BitmapDrawable; any other drawable throws ClassCastException.
     */
    private static Bitmap bitmap(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void aTappedThumbnailFiltersThePictureAndNextStoresIt() throws Exception {
        // A flat colour makes every pixel equal, so a single pixel of the shown or stored image
        // later stands for the whole filtered picture.
        Bitmap photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(100, 150, 200));
        SelectedImages images = SelectedImages.getInstance();
        images.setCroppedBitmap(photo);
        PhotoFiltersActivity activity = Robolectric.buildActivity(PhotoFiltersActivity.class).setup().get();
        TestSupport.idle();
        RecyclerView strip = activity.thumbnailsRv;
        // The strip has one more item than there are filters, because position 0 holds the
        // unfiltered picture.
        assertEquals(1 + FilterProvider.getFilters(activity).size(), strip.getAdapter().getItemCount());

        int size = (int) activity.getResources().getDimension(R.dimen.thumbnail_size);
        // Every bound thumbnail must be a thumbnail_size square with a fully transparent corner
        // and a fully opaque centre.
        for (int i = 0; i < strip.getChildCount(); i++) {
            Bitmap thumbnail = bitmap(strip.getChildAt(i).findViewById(R.id.thumbnail));
            assertEquals(size, thumbnail.getWidth());
            assertEquals(size, thumbnail.getHeight());
            assertEquals(0, Color.alpha(thumbnail.getPixel(0, 0)));
            assertEquals(255, Color.alpha(thumbnail.getPixel(size / 2, size / 2)));
        }

        // The last thumbnail on screen, which was bound last.
        View last = strip.getChildAt(strip.getChildCount() - 1);
        last.findViewById(R.id.thumbnail).performClick();
        Bitmap shown = bitmap(activity.placeHolderImageView);
        // The filter index is the adapter position minus one, because the original is at position
        // 0. The filter runs on a mutable copy, so photo itself stays unchanged.
        assertTrue(FilterProvider.getFilters(activity).get(strip.getChildAdapterPosition(last) - 1)
                .processFilter(photo.copy(photo.getConfig(), true)).sameAs(shown));

        TestSupport.click(activity.findViewById(R.id.next_btn));
        Bitmap output = images.getOutputBitmap();
        // The stored output must be as wide as the placeholder view, and its centre must hold the
        // shown colour; with a flat photo, this shows the filtered picture reached the output.
        assertEquals(activity.placeHolderImageView.getWidth(), output.getWidth());
        assertEquals(shown.getPixel(0, 0), output.getPixel(output.getWidth() / 2, output.getHeight() / 2));
        assertEquals(FinalActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Back must finish the screen rather than go to another one.
        TestSupport.click(activity.findViewById(R.id.back));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noPictureClosesTheScreen() {
        // With no cropped bitmap, the activity must finish during setup.
        SelectedImages.getInstance().setCroppedBitmap(null);

        assertTrue(Robolectric.buildActivity(PhotoFiltersActivity.class).setup().get().isFinishing());
    }
}
