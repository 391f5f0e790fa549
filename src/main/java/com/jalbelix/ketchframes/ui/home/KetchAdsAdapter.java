/*
 * Shows ad items as rows, each with a square icon sized to a fifth of the screen width and a
 * title. A tap on a row goes through its holder to the OnItemClickListener given at construction,
 * along with the adapter position. setAds replaces the whole list and redraws every row.
 */
package com.jalbelix.ketchframes.ui.home;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ketchframes.kitephotoframe.R;
import com.jalbelix.ketchframes.ui.custom.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

class KetchAdsAdapter extends RecyclerView.Adapter {

    private OnItemClickListener clickListener;

    private LayoutInflater inflater;
    private List<AdItem> ads;

    KetchAdsAdapter(OnItemClickListener clickListener) {

        this.clickListener = clickListener;
        // Starts empty, so no rows appear until setAds is called.
        ads = new ArrayList<>();
    }


    @Override
    public int getItemCount() {

        return ads.size();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createAdViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from createAdViewHolder.
        bindAd((AdsViewHolder) holder, position);

    }

    public void bindAd(final AdsViewHolder holder, int position) {

        holder.bind(ads.get(position));

    }


    public void setAds(List<AdItem> ads) {
        // Keeps the caller's list itself rather than a copy, so any later edits to it are shown
        // only after another notify.
        this.ads = ads;
        notifyDataSetChanged();
    }

    public AdsViewHolder createAdViewHolder(ViewGroup parent, int viewType) {
        // The inflater is created from the first parent's context and then reused for every later
        // row.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        View v = inflater.inflate(R.layout.item_ads, parent, false);


        // The context is cast to Activity to reach the window manager, so the list must be hosted
        // directly in an activity.
        final DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) parent.getContext()).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // On a 1080 px wide screen each icon is 216 px; integer division drops any remainder.
        final int imageSize = metrics.widthPixels/5;


        return new AdsViewHolder(v,clickListener,parent.getContext(),imageSize);
    }

    public class AdsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.ads_app_icon)
        AppCompatImageView adsAppIcon;
        @BindView(R.id.ads_app_title)
        TextView adsAppTitle;

        private Context context;
        private int imageSize;
        private OnItemClickListener listener;

        AdsViewHolder(View itemView, OnItemClickListener listener, Context context, int imageSize) {

            super(itemView);

            ButterKnife.bind(this, itemView);
            this.listener = listener;
            this.context = context;
            this.imageSize  = imageSize;
            itemView.setOnClickListener(this);

        }


        void bind(AdItem ad) {

            // Width and height get the same value on every bind, so icons stay square whatever the
            // row layout declares.
            adsAppIcon.getLayoutParams().width = imageSize;
            adsAppIcon.getLayoutParams().height = imageSize;

            Glide.with(context).load(ad.getIcon())
                    .centerCrop().into(adsAppIcon);

            adsAppTitle.setText(ad.getTitle());
        }

        @Override
        public void onClick(View v) {

            // getAdapterPosition returns -1 (NO_POSITION) while the row is being removed or the
            // data is mid-update; taps in that state are dropped.
            if(-1 != getAdapterPosition())
                listener.onItemClick(getAdapterPosition());
        }


    }
}
