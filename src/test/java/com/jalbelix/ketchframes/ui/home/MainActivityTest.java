/*
 * Robolectric tests of the home screen. Each one writes a database file, starts MainActivity and
 * runs the main looper past the splash before checking its target. The targets are the ad grid,
 * the more-apps dialog, store links, the gallery and camera paths into the frame grid, permission
 * answers, EXIF rotation and the custom font. Glide is reset before every test so that no image
 * load carries over.
 */
package com.jalbelix.ketchframes.ui.home;

import static com.jalbelix.ketchframes.TestSupport.click;
import static com.jalbelix.ketchframes.TestSupport.database;
import static com.jalbelix.ketchframes.TestSupport.idle;
import static com.jalbelix.ketchframes.TestSupport.idleUntil;
import static com.jalbelix.ketchframes.TestSupport.jpeg;
import static com.jalbelix.ketchframes.TestSupport.resetGlide;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.jalbelix.ketchframes.SelectedImages;
import com.jalbelix.ketchframes.ui.custom.TextViewPlus;
import com.jalbelix.ketchframes.ui.photoCropper.CropperActivity;
import com.jalbelix.ketchframes.ui.photoFramesGrid.views.FrameGridActivity;
import com.ketchframes.kitephotoframe.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Top ads are listed in key order with ids 2, 1, 3 and 4, so the grid's order has to come from
     * the ids. Entry 'c' has a blank url, 'd' has none, and hot ad 'x' has an empty url, to show
     * that such entries are dropped. The first icon file is written only by the test that needs
     * it.
     */
    private static final String ADS = "{'topads': {"
            + "'a': {'id': 2, 'name': 'Two', 'package': 'p.two', 'url': 'target/opaque-icon.jpg'},"
            + "'b': {'id': 1, 'name': 'One', 'package': 'p.one', 'url': 'stubs/sample/ad_blue_square.png'},"
            + "'c': {'id': 3, 'name': 'Blank', 'package': 'p.blank', 'url': '  '},"
            + "'d': {'id': 4, 'name': 'None', 'package': 'p.none'}},"
            + "'hotads': {'h': {'id': 1, 'name': 'Hot', 'package': 'p.hot', 'url': 'stubs/sample/ad_green_triangle.png'},"
            + "'x': {'id': 2, 'name': 'Blank', 'package': 'p.blank', 'url': ''}}}";

    @Before
    public void setUp() throws Exception {
        resetGlide();
    }

    /**
     * Sets the database before the launch, then idles so the splash ends and the database results
     * arrive.
     */
    private MainActivity start(String json) throws Exception {
        database(json);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        idle();
        return activity;
    }

    private static String title(RecyclerView recyclerView, int index) {
        // getChildAt counts laid-out rows, so index 0 is the first row while the grid is not
        // scrolled.
        return ((TextView) recyclerView.getChildAt(index).findViewById(R.id.ads_app_title)).getText().toString();
    }

    @Test
    public void startShowsTheSplashForTwoSecondsThenTheAppBarAndContent() throws Exception {
        database(ADS);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // 1800 ms is just short of the two-second splash, so the splash still shows and the app
        // bar is hidden. The next 200 ms reach 2000 ms and swap them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1800));
        assertEquals(View.VISIBLE, activity.splashLayout.getVisibility());
        assertEquals(View.GONE, activity.appBarLayout.getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.GONE, activity.splashLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.appBarLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.mainContentLayout.getVisibility());
    }

    @Test
    public void topAdsWithAUrlAreShownInIdOrderWithTheirIcons() throws Exception {
        // Writes the opaque JPEG icon that ad 'Two' points to at target/opaque-icon.jpg.
        jpeg(new File("target/opaque-icon.jpg"), 64, 64, 0);
        MainActivity activity = start(ADS);

        // Four top ads minus the blank-url and no-url ones leaves 2, shown as One (id 1) before
        // Two (id 2).
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());
        assertEquals("One", title(activity.recyclerView, 0));
        assertEquals("Two", title(activity.recyclerView, 1));
        ImageView icon = activity.recyclerView.getChildAt(1).findViewById(R.id.ads_app_icon);
        // Glide decodes off the main thread, so up to 60 rounds are run until the icon has a
        // drawable.
        idleUntil(() -> icon.getDrawable() != null, 60);
        // AppGlideModule asks for ARGB_8888 where Glide would decode an opaque JPEG as RGB_565.
        assertEquals(Bitmap.Config.ARGB_8888, ((GlideBitmapDrawable) icon.getDrawable().getCurrent()).getBitmap().getConfig());
        assertEquals(View.VISIBLE, activity.adsByInfo.getVisibility());
    }

    @Test
    public void adsByRowStaysHiddenWithoutAdsAndAFinishedScreenGetsNone() throws Exception {
        // The only ad has a url of a single space, so nothing is shown and the ads-by row stays
        // gone.
        MainActivity empty = start("{'topads': {'c': {'id': 3, 'url': ' '}}}");
        assertEquals(View.GONE, empty.adsByInfo.getVisibility());

        database(ADS);
        // The activity is created but not resumed, then finished before idling. The database
        // answer that arrives afterwards must not fill a finished screen's adapter.
        MainActivity finished = Robolectric.buildActivity(MainActivity.class).create().get();
        finished.finish();
        idle();
        assertEquals(0, finished.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void topAdsGridGrowsNoHigherThan250dp() throws Exception {
        // Thirty ads with ids 0 to 29 all carry a url, which gives enough rows for the grid's
        // height to hit the cap.
        StringBuilder json = new StringBuilder("{'topads': {");
        for (int i = 0; i < 30; i++) {
            json.append(i == 0 ? "" : ",").append("'a").append(i).append("': {'id': ").append(i)
                    .append(", 'name': 'Ad', 'package': 'p', 'url': 'stubs/sample/ad_red_circle.png'}");
        }
        MainActivity activity = start(json.append("}}").toString());

        // The grid's height equals 250 dp converted to pixels by its own dpToPx, not the full
        // height of its rows.
        assertEquals(activity.recyclerView.dpToPx(250), activity.recyclerView.getHeight());
    }

    @Test
    public void tappingATopAdOpensItsStorePage() throws Exception {
        MainActivity activity = start(ADS);

        // Child 0 is ad One, whose package p.one appears in the market link.
        activity.recyclerView.getChildAt(0).performClick();

        assertEquals("market://details?id=p.one", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void openAppFallsBackToTheWebPageWhenNothingHandlesTheStore() throws Exception {
        MainActivity activity = start(ADS);
        String web = "http://play.google.com/store/apps/details?id=p.one";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // Only the web URL has a handler. With checkActivities on, the market intent fails to
        // resolve, so openApp has to retry with the web page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        activity.openApp("p.one");

        assertEquals(web, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void moreAppsShowsTheHotAdsDialogAndATapOpensThatAd() throws Exception {
        MainActivity activity = start(ADS);
        assertNull(activity.findViewById(com.orhanobut.dialogplus.R.id.dialogplus_list));

        activity.moreApps.performClick();
        ListView list = activity.findViewById(com.orhanobut.dialogplus.R.id.dialogplus_list);
        // One header plus one hot ad, since 'x' with its empty url is dropped. So getCount is 2
        // and position 1 is ad Hot.
        assertEquals(1, list.getHeaderViewsCount());
        assertEquals(2, list.getCount());
        list.performItemClick(null, 1, 1);

        assertEquals("market://details?id=p.hot", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void adsByRowShowsItsTextThenOpensTheDeveloperPageAndHidesIt() throws Exception {
        MainActivity activity = start(ADS);

        // The first tap only reveals adsByTxt and starts nothing. TestSupport.click idles between
        // taps so the second one is not swallowed.
        click(activity.adsByInfo);
        assertEquals(View.VISIBLE, activity.adsByTxt.getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());
        click(activity.adsByInfo);

        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().contains("/store/apps/developer?id="));
        assertEquals(View.GONE, activity.adsByTxt.getVisibility());
    }

    @Test
    public void galleryPhotoGoesThroughTheCropperRotatedIntoTheFrameGrid() throws Exception {
        // With the storage permission already granted, the gallery tap goes straight to the picker
        // instead of asking for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity activity = start(ADS);

        activity.galleryBtn.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(3, picker.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.getAction());
        // The picked photo is 400x200 and tagged ROTATE_90, and it is returned to the picker's
        // request as a file Uri.
        File photo = jpeg(new File(activity.getCacheDir(), "picked.jpg"), 400, 200, ExifInterface.ORIENTATION_ROTATE_90);
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(2, crop.requestCode);
        // The cropper is run for real with the intent MainActivity built. Its result code and data
        // are then fed back as the answer to request 2.
        CropperActivity cropper = Robolectric.buildActivity(CropperActivity.class, crop.intent).setup().get();
        shadowOf(activity).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        assertEquals(FrameGridActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Bitmap picked = SelectedImages.getInstance().getOriginalBitmap();
        // Rotating the 400x200 photo by 90 degrees swaps its sides, giving 200 wide by 400 high.
        assertEquals(200, picked.getWidth());
        assertEquals(400, picked.getHeight());
    }

    @Test
    public void cameraPhotoIsScaledToTheScreenWidthIntoTheFrameGrid() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity activity = start(ADS);
        int screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();

        activity.cameraBtn.performClick();
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(102, capture.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The JPEG is written at the EXTRA_OUTPUT path, where a camera app would store the
        // capture, and the result carries no data intent.
        jpeg(new File(output.getPath()), 400, 200, ExifInterface.ORIENTATION_ROTATE_90);
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);

        assertEquals(FrameGridActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Bitmap photo = SelectedImages.getInstance().getOriginalBitmap();
        // Robolectric's MediaStore decodes every capture as a 100x100 picture.
        assertEquals(screenWidth, photo.getWidth());
        // The capture is scaled to the screen width, and because it is square its height ends up
        // equal to that width too.
        assertEquals(screenWidth, photo.getHeight());
    }

    @Test
    public void cameraPhotoArrivesAfterTheActivityIsRecreated() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        database(ADS);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();

        controller.get().cameraBtn.performClick();
        Uri output = shadowOf(controller.get()).getNextStartedActivityForResult().intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        jpeg(new File(output.getPath()), 400, 200, 0);
        // recreate destroys the first instance and builds a new one, so the capture target chosen
        // before the tap must reach the instance that gets the result.
        MainActivity recreated = controller.recreate().get();
        // onActivityResult is called directly with the camera request code 102 and no data.
        recreated.onActivityResult(102, Activity.RESULT_OK, null);

        assertEquals(FrameGridActivity.class.getName(), shadowOf(recreated).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void permissionAnswersAndAMissingCameraApp() throws Exception {
        MainActivity activity = start(ADS);

        activity.galleryBtn.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(109, request.requestCode);
        // Request 109 answered with a denial shows the not-granted toast.
        activity.onRequestPermissionsResult(109, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(activity.getString(R.string.permission_not_granted), ShadowToast.getTextOfLatestToast());
        // Drains any queued start, so the next check sees only what the grant below starts.
        shadowOf(activity).getNextStartedActivityForResult();

        // A grant for request code 110 launches the camera capture, request 102.
        activity.onRequestPermissionsResult(110, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(102, shadowOf(activity).getNextStartedActivityForResult().requestCode);

        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // The same grant, with no camera app resolving, shows the no-activity toast.
        activity.onRequestPermissionsResult(110, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(activity.getString(R.string.no_activity_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exifOrientationGivesTheRotationInDegrees() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        File dir = activity.getCacheDir();

        // ROTATE_90, 180 and 270 map to 90, 180 and 270 degrees, while no tag and a missing file
        // both give 0.
        assertEquals(90, activity.getExifRotation(jpeg(new File(dir, "a.jpg"), 4, 4, ExifInterface.ORIENTATION_ROTATE_90).getPath()));
        assertEquals(180, activity.getExifRotation(jpeg(new File(dir, "b.jpg"), 4, 4, ExifInterface.ORIENTATION_ROTATE_180).getPath()));
        assertEquals(270, activity.getExifRotation(jpeg(new File(dir, "c.jpg"), 4, 4, ExifInterface.ORIENTATION_ROTATE_270).getPath()));
        assertEquals(0, activity.getExifRotation(jpeg(new File(dir, "d.jpg"), 4, 4, 0).getPath()));
        assertEquals(0, activity.getExifRotation(new File(dir, "missing.jpg").getPath()));
    }

    @Test
    public void textViewPlusTakesItsFontFromAnAssetThatExists() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The layout's text view gets a font of its own, so its typeface is not Typeface.DEFAULT.
        assertNotSame(Typeface.DEFAULT, activity.adsByTxt.getTypeface());

        TextViewPlus view = new TextViewPlus(activity);
        // setFontFromAsset reports false for an asset that does not exist and true for one that
        // does.
        assertFalse(view.setFontFromAsset(activity, "fonts/missing.ttf"));
        assertTrue(view.setFontFromAsset(activity, "fonts/DejaVuSans.ttf"));
    }
}
