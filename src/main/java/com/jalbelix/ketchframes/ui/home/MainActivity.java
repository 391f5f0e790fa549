/*
 * Home screen: after a two-second splash it shows a grid of ad apps and lets the user pick a photo
 * from the gallery or take one with the camera. A gallery image goes to CropperActivity first. The
 * cropped result, or a camera capture, is rotated by its EXIF orientation, stored in the
 * SelectedImages holder, and the frame grid screen is opened. On Android M and later the storage
 * permission is checked first, with request codes 109 and 110 recording which action to resume. Ad
 * loading and ad clicks go through AdsPresenter, which calls back showTopAds, showHotAds and
 * openApp.
 */
package com.jalbelix.ketchframes.ui.home;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.MobileAds;
import com.orhanobut.dialogplus.DialogPlus;
import com.ketchframes.kitephotoframe.R;
import com.robertlevonyan.views.customfloatingactionbutton.CustomFloatingActionButton;
import com.robertlevonyan.views.customfloatingactionbutton.OnFabClickListener;
import com.jalbelix.ketchframes.SelectedImages;
import com.jalbelix.ketchframes.ui.base.BaseActivity;
import com.jalbelix.ketchframes.ui.custom.KetchRecyclerView;
import com.jalbelix.ketchframes.ui.custom.OnItemClickListener;
import com.jalbelix.ketchframes.ui.custom.TextViewPlus;
import com.jalbelix.ketchframes.ui.photoCropper.CropperActivity;
import com.jalbelix.ketchframes.ui.photoFramesGrid.views.FrameGridActivity;

import io.fabric.sdk.android.Fabric;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class MainActivity extends BaseActivity<AdsPresenter> implements HomeView {


    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.main_content_layout)
    RelativeLayout mainContentLayout;
    @BindView(R.id.splash_layout)
    RelativeLayout splashLayout;

    @BindView(R.id.more_apps)
    CustomFloatingActionButton moreApps;
    @BindView(R.id.camera_btn)
    CustomFloatingActionButton cameraBtn;
    @BindView(R.id.gallery_btn)
    CustomFloatingActionButton galleryBtn;

    @BindView(R.id.recycler_view)
    KetchRecyclerView recyclerView;
    @BindView(R.id.image_view)
    AppCompatImageView imageView;
    @BindView(R.id.ads_by_txt)
    TextViewPlus adsByTxt;
    @BindView(R.id.ads_by_info)
    LinearLayout adsByInfo;

    /**
     * The process-wide SelectedImages instance, fetched in onCreate, where the prepared photo is
     * stored just before FrameGridActivity starts.
     */
    protected SelectedImages imageHolder;

    /**
     * Set by openCamera and read back when result 102 arrives. It is null if no capture was
     * started. It is kept in the saved state, as the system may recreate this activity while
     * the camera app is open.
     */
    Uri photoUri;

    /**
     * Created in onCreate and filled by showTopAds; taps on its rows go to the presenter as top-ad
     * clicks.
     */
    private KetchAdsAdapter adsAdapter;

    // Request codes: 109 opens the gallery, 110 opens the camera
    private void runWithStoragePermission(int requestCode) {

        // If the permission is missing, the request code travels through the system dialog and
        // onRequestPermissionsResult uses it to run the same action later. If it is already
        // granted, the action runs at once. Any other code does nothing.
        int permissionState = ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (permissionState != PackageManager.PERMISSION_GRANTED) {
            // Only reached on Android M and later, where requestPermissions exists.
            requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE,},
                    requestCode);
        } else {

            switch (requestCode){
                case 109:
                    openGallery();
                    break;

                case 110:

                    openCamera();
                    break;
            }

        }
    }

    private void openCamera() {

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            // The uri is stored before launching so onActivityResult can find the file the camera
            // app writes. A failure to create the file is caught below and shown as a generic
            // error toast.
            photoUri = Uri.fromFile(createImageFile());
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, 102);
        } catch (ActivityNotFoundException e) {
            // No installed app can handle image capture.
            Toast.makeText(this, getString(R.string.no_activity_found), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    private void openGallery() {

        Intent intent = new Intent();
        intent.setType("image/*");
        // From KitKat on, the document picker is used, and older versions fall back to
        // GET_CONTENT; either way the result arrives as request code 3.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        } else {
            intent.setAction(Intent.ACTION_GET_CONTENT);
        }

        startActivityForResult(Intent.createChooser(intent, getString(R.string.select_photo)), 3);
    }

    private File createImageFile() throws IOException {

        String hiddenFolderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.temp/";
        File hiddenDir = new File(hiddenFolderPath);
        // If the folder still does not exist after this, createTempFile throws IOException, which
        // openCamera catches.
        if (!hiddenDir.exists()) {
            hiddenDir.mkdirs();
        }

        // createTempFile puts a random number between the prefix and the suffix, so repeated
        // captures never overwrite one another.
        return File.createTempFile("picture", ".jpg", hiddenDir);
    }

    public Bitmap loadScaledBitmap(String path) {

        File imgFile = new File(path);

        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only pass reads the size without allocating pixels. outWidth and outHeight stay
        // -1 when the file cannot be decoded, for example at a missing path, and then null is
        // returned.
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(imgFile.getPath(), options);

        if (options.outWidth != -1 && options.outHeight != -1) {

            int originalSize = (options.outHeight > options.outWidth) ? options.outHeight
                    : options.outWidth;

            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inSampleSize = originalSize / 64;

            return BitmapFactory.decodeFile(imgFile.getPath());

        } else {

            return null;
        }
    }

    @Override
    public void showTopAds(List<AdItem> ads) {

        adsAdapter.setAds(ads);

        // The 'ads by' info row is made visible only here, once at least one ad arrives; an empty
        // list leaves it as laid out.
        if (ads.size() > 0)
            adsByInfo.setVisibility(View.VISIBLE);

    }

    public int getExifRotation(String path) {

        ExifInterface exif;
        try {
            // An unreadable file yields 0, so the image is left unrotated.
            exif = new ExifInterface(path);
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
        // A missing tag reads as 0. It maps to 0 degrees, as does any orientation other than the
        // three pure rotations, flips included.
        int exifOrientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
        int exifDegree = 0;

        switch (exifOrientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                exifDegree = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                exifDegree = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                exifDegree = 270;
                break;

        }

        return exifDegree;
    }

    @Override
    public void showHotAds(final List<AdItem> ads) {

        // Bottom sheet dialog that lists the ads in a grid; tapping one sends its position to the
        // presenter's onHotAdClicked.
        DialogPlus.newDialog(this)
                .setHeader(R.layout.header)
                .setGravity(Gravity.BOTTOM)
                .setExpanded(true)
                .setCancelable(true)
                .setContentHeight(ListView.LayoutParams.WRAP_CONTENT)
                .setContentBackgroundResource(android.R.color.transparent)
                .setAdapter(new AdsGridAdapter(MainActivity.this, ads))
                .setOnItemClickListener(new com.orhanobut.dialogplus.OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        getPresenter().onHotAdClicked(position);
                    }
                })
                .create()
                .show();

    }

    @Override
    public void openApp(String packageName) {
        // Tries the store app's market scheme first; when no app handles it, the same listing is
        // opened over http, for example in a browser.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * createPresenter delegates here, so a subclass that overrides this changes the presenter that
     * PresenterActivity attaches.
     */
    public AdsPresenter newHomePresenter() {
        return new AdsPresenter();
    }

    @Override
    public AdsPresenter createPresenter() {
        return newHomePresenter();
    }

    // Request codes: 3 picked image, 2 cropped image, 102 camera capture
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {

                case 3:

                    // The gallery choice is handed to the cropper, which writes its output to
                    // selected.jpg in the external cache directory; its result comes back as
                    // request code 2.
                    startActivityForResult(CropperActivity.createIntent(MainActivity.this, data.getData(),
                            Uri.fromFile(new File(getExternalCacheDir(), "selected.jpg")), 720, 50),
                            2);


                    break;

                case 2:

                    // The returned uri's path is used directly as a file path, both for decoding
                    // and for reading the EXIF data.
                    Uri selectedImage = data.getData();

                    if (selectedImage != null) {

                        String selectedImagePath = selectedImage.getPath();

                        Bitmap originalBitmap = loadScaledBitmap(selectedImagePath);
                        Matrix matrix = new Matrix();
                        // The EXIF rotation is read from the same file. For example, ROTATE_90
                        // yields 90 degrees, and the bitmap is redrawn rotated with its width and
                        // height swapped.
                        matrix.postRotate(getExifRotation(selectedImagePath));
                        originalBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight(), matrix, true);

                        imageHolder.setOriginalBitmap(originalBitmap);
                        startActivity(new Intent(MainActivity.this, FrameGridActivity.class));

                    }

                    break;

                case 102:

                    // The rotation comes from the file the camera wrote at photoUri, which
                    // onSaveInstanceState keeps across activity recreation.
                    Matrix matrix = new Matrix();
                    matrix.postRotate(getExifRotation(photoUri.getPath()));

                    // Tells content observers that the data at this uri has changed before it is
                    // read back.
                    this.getContentResolver().notifyChange(photoUri, null);

                    ContentResolver cr = this.getContentResolver();
                    Bitmap bitmap;
                    try {
                        bitmap = MediaStore.Images.Media
                                .getBitmap(cr, photoUri);

                        int bitmapHeight = bitmap.getHeight();
                        int bitmapWidth = bitmap.getWidth();

                        Display display = getWindowManager().getDefaultDisplay();

                        int screenWidth = display.getWidth();
                        // Scales to the screen width and keeps the aspect ratio: a 3000x4000 photo
                        // on a 1080 px screen becomes 1080x1440, using integer division.
                        int screenHeight = (screenWidth * bitmapHeight) / bitmapWidth;

                        bitmap = Bitmap.createScaledBitmap(bitmap, screenWidth, screenHeight,
                                true);

                        // Rotation is applied after scaling, so it works on the smaller bitmap.
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                        imageHolder.setOriginalBitmap(bitmap);
                        startActivity(new Intent(MainActivity.this, FrameGridActivity.class));


                    } catch (Exception e) {

                        // Any failure, including an unreadable uri, is only logged, and the user
                        // stays on this screen.
                        Log.e(MainActivity.class.getName(), "Failed to load",
                                e);
                    }


                    break;
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("photoUri", photoUri);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before any result can arrive, since onActivityResult reads photoUri for request
        // 102.
        if (savedInstanceState != null)
            photoUri = savedInstanceState.getParcelable("photoUri");
        setContentView(R.layout.activity_main);
        // Binding must follow setContentView because it looks up the views just inflated; every
        // @BindView field is null before this line.
        ButterKnife.bind(this);


        Fabric.with(this, new Crashlytics());

        MobileAds.initialize(this,getString(R.string.app_ad_id));

        imageHolder = SelectedImages.getInstance();

        // After 2000 ms the splash is hidden and the app bar and main content are shown; the delay
        // counts from creation and does not wait for ads to load.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                splashLayout.setVisibility(View.GONE);
                appBarLayout.setVisibility(View.VISIBLE);

                mainContentLayout.setVisibility(View.VISIBLE);

            }
        }, 2000);


        // Bridges the buttons' own click callback to onViewClicked, which switches on the view id.
        galleryBtn.setOnFabClickListener(new OnFabClickListener() {
            @Override
            public void onFabClick(View v) {
                onViewClicked(galleryBtn);
            }
        });

        cameraBtn.setOnFabClickListener(new OnFabClickListener() {
            @Override
            public void onFabClick(View v) {
                onViewClicked(cameraBtn);
            }
        });

        moreApps.setOnFabClickListener(new OnFabClickListener() {
            @Override
            public void onFabClick(View v) {
                onViewClicked(moreApps);
            }
        });

        // Five columns, matching the icon size of a fifth of the screen width that KetchAdsAdapter
        // uses.
        GridLayoutManager layoutManager = new GridLayoutManager(MainActivity.this, 5, GridLayoutManager.VERTICAL,
                false);
        recyclerView.setLayoutManager(layoutManager);
        adsAdapter = new KetchAdsAdapter(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                getPresenter().onTopAdClicked(position);
            }
        });
        recyclerView.setAdapter(adsAdapter);

        // Loading starts only after the adapter is set, so showTopAds always has an adapter to
        // fill.
        getPresenter().loadAds();

    }

    @OnClick(R.id.ads_by_info)
    public void onInfoAdsClicked() {

        // The first tap reveals the 'ads by' text; a tap while it is shown opens the publisher's
        // store page and hides the text again.
        if (adsByTxt.getVisibility() == View.GONE) {

            adsByTxt.setVisibility(View.VISIBLE);
        } else {

            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")));
            adsByTxt.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {

        switch (requestCode) {
            case 109:
            case 110:

                // Only the first result is checked, since a single permission was requested; an
                // empty array, as when the request is interrupted, counts as a denial.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    switch (requestCode) {
                        case 109:

                            openGallery();

                            break;
                        case 110:

                            openCamera();

                            break;
                    }
                }else{

                    Toast.makeText(this, getString(R.string.permission_not_granted), Toast.LENGTH_SHORT).show();
                }


                break;

            default:

                break;
        }

    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.more_apps:
                getPresenter().displayHotAds();
                break;

            case R.id.gallery_btn:

                // Runtime permission checks exist only from Android M on; earlier versions grant
                // permissions at install time, so the action runs at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    runWithStoragePermission(109);
                }else{

                    openGallery();
                }
                break;

            case R.id.camera_btn:

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    runWithStoragePermission(110);
                }else{

                    openCamera();
                }

                break;
        }
    }


}
