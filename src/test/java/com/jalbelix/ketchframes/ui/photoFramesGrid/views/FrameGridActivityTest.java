/*
 * Robolectric tests of FrameGridActivity, fed from a JSON database given to TestSupport.database
 * and read through the Firebase stubs. The first test checks three things: the progress wheel
 * shows before the data arrives and hides after it; only frames with a non-blank url are listed,
 * in id order, with trimmed urls; and tapping a frame stores its path in SelectedImages and starts
 * AdjustFrameActivity. The second test points the database file property at a file that does not
 * exist, so the load fails, and checks the wheel still hides with an empty list.
 */
package com.jalbelix.ketchframes.ui.photoFramesGrid.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import com.jalbelix.ketchframes.SelectedImages;
import com.jalbelix.ketchframes.TestSupport;
import com.jalbelix.ketchframes.ui.photoAdjustFrame.AdjustFrameActivity;
import com.ketchframes.kitephotoframe.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FrameGridActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.resetGlide();
    }

    @Test
    public void showsTheTrimmedFramesAndOpensTheTappedOne() throws Exception {
        // Entry a (id 3) and entry b (id 1, url padded with spaces) are kept; c has a blank url
        // and d has none, so both are dropped and 2 items remain. Ordered by id, b comes before a,
        // with its padding trimmed. The org.json parser accepts the single quotes.
        TestSupport.database("{'kitephotoframes': {'a': {'id': 3, 'url': 'stubs/sample/frame_teal.png'},"
                + " 'b': {'id': 1, 'url': '  stubs/sample/frame_pink.png '}, 'c': {'id': 2, 'url': ' '},"
                + " 'd': {'id': 4}}}");
        // Only create() runs at first, so the wheel can be checked before the database result is
        // posted to the main looper. The rest of the lifecycle and idle() then deliver the result.
        ActivityController<FrameGridActivity> controller = Robolectric.buildActivity(FrameGridActivity.class).create();
        FrameGridActivity activity = controller.get();
        assertEquals(View.VISIBLE, activity.progressWheel.getVisibility());
        controller.start().resume().visible();
        TestSupport.idle();
        assertEquals(View.GONE, activity.progressWheel.getVisibility());
        assertEquals(2, activity.adapter.getItemCount());

        List<String> opened = new ArrayList<>();
        // Each visible item is tapped in turn and the stored path is recorded.
        // getNextStartedActivity removes the start it returns, so each pass checks only the start
        // made by its own tap.
        for (int i = 0; i < activity.framesGridRv.getChildCount(); i++) {
            View item = activity.framesGridRv.getChildAt(i);
            assertNotNull(((ImageView) item.findViewById(R.id.product_iv)).getDrawable());
            item.performClick();
            opened.add(SelectedImages.getInstance().getFilePath());
            assertEquals(AdjustFrameActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        assertEquals(Arrays.asList("stubs/sample/frame_pink.png", "stubs/sample/frame_teal.png"), opened);

        TestSupport.click(activity.findViewById(R.id.back));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedLoadHidesTheProgressWheel() throws Exception {
        // With this path the file read fails, so the Query stub posts onCancelled instead of
        // onDataChange.
        System.setProperty("firebase.database.file", "target/missing-database.json");
        FrameGridActivity activity = Robolectric.buildActivity(FrameGridActivity.class).setup().get();
        TestSupport.idle();

        assertEquals(View.GONE, activity.progressWheel.getVisibility());
        assertEquals(0, activity.adapter.getItemCount());
    }
}
