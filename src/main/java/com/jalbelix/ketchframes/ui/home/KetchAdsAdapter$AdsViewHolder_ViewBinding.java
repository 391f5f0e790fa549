/*
 * Fills an ad row holder's icon and title fields from its item view, and unbind nulls them along
 * with the holder reference. A missing or mistyped view makes the constructor throw an error that
 * names the field.
 */
package com.jalbelix.ketchframes.ui.home;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ketchframes.kitephotoframe.R;

public class KetchAdsAdapter$AdsViewHolder_ViewBinding<T extends KetchAdsAdapter.AdsViewHolder> implements Unbinder {
  protected T target;

  public KetchAdsAdapter$AdsViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.adsAppIcon = Utils.findRequiredViewAsType(source, R.id.ads_app_icon, "field 'adsAppIcon'", AppCompatImageView.class);
    target.adsAppTitle = Utils.findRequiredViewAsType(source, R.id.ads_app_title, "field 'adsAppTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    target.adsAppIcon = null;
    target.adsAppTitle = null;
    target = null;
  }
}
