/*
 * Binds MainActivity's view fields to views found by id under a given root view, in the form of a
 * ButterKnife Unbinder. The constructor fills each field and throws, quoting the field
 * description, if a required view is missing or has another type. It also wires the ads-by-info
 * layout to call onInfoAdsClicked through a debouncing listener. unbind undoes this: it nulls
 * every bound field, removes the listener and drops the target. A second call throws, because the
 * stored view is already null by then.
 */
package com.jalbelix.ketchframes.ui.home;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ketchframes.kitephotoframe.R;
import com.robertlevonyan.views.customfloatingactionbutton.CustomFloatingActionButton;
import com.jalbelix.ketchframes.ui.custom.KetchRecyclerView;
import com.jalbelix.ketchframes.ui.custom.TextViewPlus;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so that unbind can detach the click listener set in the constructor.
     */
    private View adsByInfoView;

    public MainActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.mainContentLayout = Utils.findRequiredViewAsType(source, R.id.main_content_layout, "field 'mainContentLayout'",RelativeLayout.class);
        target.splashLayout = Utils.findRequiredViewAsType(source, R.id.splash_layout, "field 'splashLayout'", RelativeLayout.class);
        target.moreApps = Utils.findRequiredViewAsType(source, R.id.more_apps, "field 'moreApps'",CustomFloatingActionButton.class);
        target.galleryBtn = Utils.findRequiredViewAsType(source, R.id.gallery_btn, "field 'galleryBtn'",CustomFloatingActionButton.class);
        target.cameraBtn = Utils.findRequiredViewAsType(source, R.id.camera_btn, "field 'cameraBtn'",CustomFloatingActionButton.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'",KetchRecyclerView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'",AppCompatImageView.class);

        // Found as a plain View first because it serves both the field and the click method, which
        // is why the message names both uses.
        View adsByInfo = Utils.findRequiredView(source, R.id.ads_by_info, "field 'adsByInfo' and method 'onInfoAdsClicked'");
        // castView checks that the same view is a LinearLayout before assigning the field.
        target.adsByInfo = Utils.castView(adsByInfo, R.id.ads_by_info, "field 'adsByInfo'", LinearLayout.class);
        adsByInfoView = adsByInfo;
        // The debouncing listener drops rapid repeat taps, so a burst of clicks reaches
        // onInfoAdsClicked once.
        adsByInfo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onInfoAdsClicked();
            }
        });
        target.adsByTxt = Utils.findRequiredViewAsType(source, R.id.ads_by_txt, "field 'adsByTxt'", TextViewPlus.class);
    }

    @Override
    public void unbind() {
        target.appBarLayout = null;
        target.mainContentLayout = null;
        target.splashLayout = null;
        target.moreApps = null;
        target.galleryBtn = null;
        target.cameraBtn = null;
        target.recyclerView = null;
        target.imageView = null;
        target.adsByInfo = null;
        target.adsByTxt = null;
        // The listener captures target, so it is removed before the reference is dropped, leaving
        // the view holding nothing of the activity.
        adsByInfoView.setOnClickListener(null);
        adsByInfoView = null;
        target = null;
    }
}
