/*
 * Screen where the user picks a filter for the cropped photo. onCreate asks the presenter, which
 * calls back showFilters(); that reads the photo, shows it, sets up a horizontal thumbnail list
 * and queues loadThumbnails(). Thumbnails are built through FilterCache with an unfiltered first
 * entry, and tapping one re-renders the full photo with that filter into the main image. The next
 * button captures what the main image currently shows and hands it to SelectedImages before
 * opening the final screen.
 */
package com.jalbelix.ketchframes.ui.photoFilters.views;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ketchframes.kitephotoframe.R;
import com.jalbelix.ketchframes.SelectedImages;
import com.jalbelix.ketchframes.ui.base.BaseActivity;
import com.jalbelix.ketchframes.ui.finalScreen.FinalActivity;
import com.jalbelix.ketchframes.ui.photoFilters.FilterProvider;
import com.jalbelix.ketchframes.ui.photoFilters.OnFilterSelectedListener;
import com.jalbelix.ketchframes.ui.photoFilters.adapters.ThumbnailAdapter;
import com.jalbelix.ketchframes.ui.photoFilters.models.FilterCache;
import com.jalbelix.ketchframes.ui.photoFilters.models.FilterItem;
import com.jalbelix.ketchframes.ui.photoFilters.presenter.PhotoFiltersPresenter;
import com.zomato.photofilters.imageprocessors.Filter;

import java.util.List;

public class PhotoFiltersActivity extends BaseActivity<PhotoFiltersPresenter> implements OnFilterSelectedListener,
        PhotoFiltersView {

    static {
        // The static block runs once, when the class is first initialised, so the native library
        // is loaded before any filter is used.
        System.loadLibrary("NativeImageProcessor");
    }

    @BindView(R.id.thumbnails)
    RecyclerView thumbnailsRv;
    @BindView(R.id.place_holder_imageview)
    ImageView placeHolderImageView;
    SelectedImages photoHolder;

    /**
     * Set in showFilters() and used by both thumbnail building and onFilterSelected(), so it must
     * be set before either runs.
     */
    Bitmap photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_filters);
        ButterKnife.bind(this);
        photoHolder = SelectedImages.getInstance();
        // Control comes back through showFilters(); nothing below this call does the setup.
        getPresenter().applyFilters();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void loadThumbnails() {

        final Context context = getApplication();
        Handler handler = new Handler();
        // The Handler is created on the main thread, so this work runs later on the UI thread,
        // after onCreate() returns, not in the background.
        handler.post(() -> {
            // Every FilterItem starts out sharing this one bitmap; processThumbnails() then gives
            // each item its own scaled result.
            Bitmap thumbImage = Bitmap.createBitmap(photo);
            List<Filter> filters = FilterProvider.getFilters(PhotoFiltersActivity.this);
            // Clearing first keeps items from an earlier run out of this list.
            FilterCache.clear();

            // The first thumbnail shows the photo without a filter
            FilterItem filterItem = new FilterItem();
            filterItem.bitmap = thumbImage;
            FilterCache.add(filterItem);

            for (Filter filter : filters) {
                filterItem = new FilterItem();
                filterItem.bitmap = thumbImage;
                filterItem.processor = filter;
                FilterCache.add(filterItem);
            }

            List<FilterItem> thumbnails = FilterCache.processThumbnails(context);

            ThumbnailAdapter adapter = new ThumbnailAdapter(thumbnails, PhotoFiltersActivity.this);
            thumbnailsRv.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onFilterSelected(Filter processor) {
        // The filter is applied to the full photo, not the thumbnail, so the main image shows the
        // result at full resolution.
        placeHolderImageView.setImageBitmap(processor.processFilter(Bitmap.createBitmap(photo)));
    }

    @Override
    public PhotoFiltersPresenter createPresenter() {
        return new PhotoFiltersPresenter();
    }

    @Override
    public void showFilters() {
        // If reading the cropped bitmap throws, the screen closes and no thumbnails are built.
        try {
            photo = photoHolder.getCroppedBitmap();
            // The drawing cache is turned on so the next button can read the rendered image.
            placeHolderImageView.setDrawingCacheEnabled(true);
            placeHolderImageView.setImageBitmap(Bitmap.createBitmap(photo));
        } catch (Exception e) {
            finish();
            return;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(PhotoFiltersActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManager.scrollToPosition(0);
        thumbnailsRv.setLayoutManager(layoutManager);
        thumbnailsRv.setHasFixedSize(true);
        loadThumbnails();

    }

    @OnClick({R.id.back, R.id.next_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back: {
                finish();
                break;
            }
            case R.id.next_btn: {
                placeHolderImageView.setDrawingCacheEnabled(true);
                // Captures the pixels as drawn in the view, so the output matches whatever filter
                // was last shown.
                photoHolder.setOutputBitmap(Bitmap.createBitmap(placeHolderImageView.getDrawingCache()));
                startActivity(new Intent(this, FinalActivity.class));
                placeHolderImageView.setDrawingCacheEnabled(false);
                break;
            }
            default: {
                break;
            }
        }
    }
}
