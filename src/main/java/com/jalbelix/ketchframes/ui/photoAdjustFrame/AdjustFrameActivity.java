/*
 * Lets the user place a photo behind a frame overlay with a one-finger drag and a two-finger pinch
 * zoom and rotate, then captures the combined layout as a bitmap for the filters screen. onCreate
 * binds the ad view, takes the shared SelectedImages instance and calls setupViews, which shows a
 * copy of the original bitmap and loads the frame file into the overlay. Touches land on the
 * overlay but transform the photo view beneath it through a single matrix. Next stores the
 * snapshot in the shared instance and starts PhotoFiltersActivity; back just finishes.
 */
package com.jalbelix.ketchframes.ui.photoAdjustFrame;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ketchframes.kitephotoframe.R;
import com.jalbelix.ketchframes.SelectedImages;
import com.jalbelix.ketchframes.ui.photoFilters.views.PhotoFiltersActivity;

public class AdjustFrameActivity extends AppCompatActivity implements View.OnTouchListener {

    @BindView(R.id.adView)
    AdView adView;

    ImageView imageView;
    ImageView overlayView;
    FrameLayout frameLayout;

    SelectedImages frameManager;

    /**
     * imageMatrix is the transform currently applied to the photo, and savedMatrix is its snapshot
     * at the start of a gesture. Each move rebuilds from the snapshot, so steps within one gesture
     * don't compound.
     */
    private Matrix imageMatrix = new Matrix();
    private Matrix savedMatrix = new Matrix();

    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;

    private int touchMode = NONE;

    /**
     * startPoint is the first finger's position at touch-down; pivotPoint is the midpoint between
     * two fingers and serves as the zoom center.
     */
    private PointF startPoint = new PointF();
    private PointF pivotPoint = new PointF();
    private float oldDistance = 1f;
    private float oldRotation = 0.0f;
    /**
     * Only whether this is null is ever read: it is set when a second finger lands and cleared on
     * other downs and ups, and it gates the rotation step.
     */
    private float[] pointerCoords = null;


    /**
     * Straight-line distance between the first two pointers; for example, fingers at (0,0) and
     * (30,40) are 50 apart. The event must carry at least two pointers.
     */
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Average of the first two pointers; for example, (0,0) and (30,40) give (15,20).
     */
    private void midPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    /**
     * Angle in degrees of the line between the two pointers, from -180 to 180; for example, deltas
     * of 10 and 10 give 45.
     */
    private float rotation(MotionEvent event) {
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }


    private void setupViews() {

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        imageView = findViewById(R.id.imageView);
        overlayView = findViewById(R.id.imageView2);
        frameLayout = findViewById(R.id.frame);


        // Any exception while getting or copying the original bitmap makes the activity finish.
        try {
            imageView.setImageBitmap(Bitmap.createBitmap(frameManager.getOriginalBitmap()));
        } catch (Exception e) {
            finish();
        }

        Glide.with(this).load(frameManager.getFilePath())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(overlayView);

        overlayView.setOnTouchListener(this);
    }

    private void saveAndNext() {

        // The drawing cache renders the photo under the frame as one image and can only be read
        // while it is enabled, so it is switched on before the read and off after the next screen
        // has been started.
        frameLayout.setDrawingCacheEnabled(true);
        frameManager.setCroppedBitmap(Bitmap.createBitmap(frameLayout.getDrawingCache()));
        startActivity(new Intent(AdjustFrameActivity.this, PhotoFiltersActivity.class));
        frameLayout.setDrawingCacheEnabled(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adjust_frame);
        // Binding must follow setContentView so the views exist; only the ad view and the two
        // clicks are bound here, and the rest are found in setupViews.
        ButterKnife.bind(this);

        // initialize SelectedImages here
        frameManager = SelectedImages.getInstance();

        // setupViews reads frameManager, so it has to run after that field is set.
        setupViews();
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The photo view is transformed whatever view received the touch; that view is the
        // overlay.
        final ImageView view = imageView;
        // ACTION_MASK strips the pointer index bits, so a second finger's down or up matches its
        // case whichever finger it is.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                savedMatrix.set(imageMatrix);
                startPoint.set(event.getX(), event.getY());
                touchMode = DRAG;
                pointerCoords = null;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Zoom only starts when the fingers are more than 10 pixels apart, so the later
                // scale never divides by a near-zero distance; otherwise the mode stays DRAG, but
                // the rotation start is still recorded.
                oldDistance = spacing(event);
                if (oldDistance > 10f) {
                    savedMatrix.set(imageMatrix);
                    midPoint(pivotPoint, event);
                    touchMode = ZOOM;
                }
                pointerCoords = new float[4];
                pointerCoords[0] = event.getX(0);
                pointerCoords[1] = event.getX(1);
                pointerCoords[2] = event.getY(0);
                pointerCoords[3] = event.getY(1);
                oldRotation = rotation(event);
                break;
            case MotionEvent.ACTION_UP:
            // Lifting any finger ends the gesture; a remaining finger does not drag again until a
            // fresh touch-down.
            case MotionEvent.ACTION_POINTER_UP:
                touchMode = NONE;
                pointerCoords = null;
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == DRAG) {
                    // For example, a start at (100,100) and a finger now at (130,90) move the
                    // snapshot by 30 and -10.
                    imageMatrix.set(savedMatrix);
                    float dx = event.getX() - startPoint.x;
                    float dy = event.getY() - startPoint.y;
                    imageMatrix.postTranslate(dx, dy);
                } else if (touchMode == ZOOM) {
                    float newDistance = spacing(event);
                    if (newDistance > 10f) {
                        imageMatrix.set(savedMatrix);
                        // For example, a spread from 100 to 150 pixels scales the snapshot by 1.5
                        // about the pivot.
                        float scale = newDistance / oldDistance;
                        imageMatrix.postScale(scale, scale, pivotPoint.x, pivotPoint.y);
                    }
                    // The rotation is the change in angle since the second finger landed, from 30
                    // to 45 degrees gives 15, and it turns about the center of the photo view.
                    if (pointerCoords != null && event.getPointerCount() == 2) {
                        float newRotation = rotation(event);
                        float r = newRotation - oldRotation;
                        imageMatrix.postRotate(r, view.getMeasuredWidth() / 2,
                                view.getMeasuredHeight() / 2);
                    }
                }
                break;
            default:
                break;
        }
        // The matrix is reapplied on every event, and returning true keeps the rest of the
        // gesture's events coming to this listener.
        view.setImageMatrix(imageMatrix);
        return true;
    }

    /**
     * Both buttons share this handler, which tells them apart by view id.
     */
    @OnClick ({R.id.back, R.id.next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.next:
                saveAndNext();
                break;
        }
    }
}
