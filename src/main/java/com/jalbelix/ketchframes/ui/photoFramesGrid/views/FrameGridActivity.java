/*
 * Shows frames in a two-column grid and opens the adjustment screen for the one tapped. onCreate
 * binds views, requests an interstitial ad and then starts the presenter. The presenter calls
 * initViews before loading, so adapter and frameStore exist before showFrames or any click
 * arrives. A tap sends the adapter position to the presenter, which answers through showFrame.
 * That stores the item's URL in the SelectedImages instance and starts AdjustFrameActivity.
 */
package com.jalbelix.ketchframes.ui.photoFramesGrid.views;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ketchframes.kitephotoframe.R;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.jalbelix.ketchframes.SelectedImages;
import com.jalbelix.ketchframes.ui.base.BaseActivity;
import com.jalbelix.ketchframes.ui.custom.OnItemClickListener;
import com.jalbelix.ketchframes.ui.photoAdjustFrame.AdjustFrameActivity;
import com.jalbelix.ketchframes.ui.photoFramesGrid.models.GridItem;
import com.jalbelix.ketchframes.ui.photoFramesGrid.adapters.GridImageViewAdapter;
import com.jalbelix.ketchframes.ui.photoFramesGrid.presenter.FrameGridPresenter;

import java.util.List;

public class FrameGridActivity extends BaseActivity<FrameGridPresenter> implements FrameGridView {


    @BindView(R.id.framesGridRv)
    RecyclerView framesGridRv;
    GridImageViewAdapter adapter;
    @BindView(R.id.progress_wheel)
    ProgressWheel progressWheel;
    SelectedImages frameStore;
    private InterstitialAd interstitialAd;

    @Override
    public void showFrame(GridItem item) {
        // The URL goes into the SelectedImages instance rather than the Intent, which carries no
        // extras.
        frameStore.setFilePath(item.getUrl());
        startActivity(new Intent(FrameGridActivity.this, AdjustFrameActivity.class));
    }

    @Override
    public void showFrames(List<GridItem> frames) {
        adapter.addItems(frames);
    }

    @Override
    public FrameGridPresenter createPresenter() {
        // Reads the "index" extra, or -1 when the launching Intent lacks it.
        return new FrameGridPresenter(getIntent().getIntExtra("index", -1));
    }

    @Override
    public void initViews() {
        frameStore = SelectedImages.getInstance();
        adapter = new GridImageViewAdapter(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The adapter position is used directly as an index into the presenter's list. The
                // adapter must keep items in the order showFrames delivered them.
                getPresenter().openFrame(position);
            }
        });
        framesGridRv.setLayoutManager(new GridLayoutManager(this, 2));
        framesGridRv.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame_grid);
        // Binding must come before getPresenter().start(), because initViews uses framesGridRv.
        ButterKnife.bind(this);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_id));
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        interstitialAd.loadAd(adRequest);
        // The listener shows the ad as soon as it loads, whenever that happens while this screen
        // exists.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }
        });

        // Runs last, so the bound views and content layout are ready when initViews is called
        // back.
        getPresenter().start();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        this.finish();
    }

    @Override
    public void showProgress() {
        progressWheel.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressWheel.setVisibility(View.GONE);
    }
}
