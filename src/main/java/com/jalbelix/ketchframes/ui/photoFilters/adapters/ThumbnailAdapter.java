/*
 * Shows a horizontal strip of prepared filter thumbnails and reports which filter the user taps.
 * Each bound cell displays its ready-made bitmap, fades in, and gets a click handler that passes
 * the item's filter to the listener. One shared value, lastSelected, spans all cells, so a tap
 * goes through only when it lands on a different position than the previous accepted tap.
 */
package com.jalbelix.ketchframes.ui.photoFilters.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.ketchframes.kitephotoframe.R;
import com.jalbelix.ketchframes.ui.photoFilters.OnFilterSelectedListener;
import com.jalbelix.ketchframes.ui.photoFilters.models.FilterItem;

import java.util.List;

public class ThumbnailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * -1 means nothing is selected yet.
     */
    private int lastSelected = -1;
    /**
     * The constructor keeps a reference to the caller's list, so later changes to that list show
     * up here.
     */
    private List<FilterItem> items;
    private OnFilterSelectedListener listener;

    public ThumbnailAdapter(List<FilterItem> items, OnFilterSelectedListener listener) {
        this.items = items;
        this.listener = listener;
    }

    /**
     * Sets the view fully transparent and then animates it to opaque over 250 ms, using the
     * nineoldandroids helpers.
     */
    private void animateIn(View view) {
        ViewHelper.setAlpha(view, 0f);
        ViewPropertyAnimator.animate(view).alpha(1f).setDuration(250L).start();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_thumbnail_item, parent, false);
        return new ThumbnailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final FilterItem item = items.get(position);
        ThumbnailViewHolder holder = (ThumbnailViewHolder) viewHolder;
        holder.thumbnailView.setImageBitmap(item.bitmap);
        holder.thumbnailView.setScaleType(ImageView.ScaleType.FIT_START);
        // The fade runs on every bind, so recycled cells that scroll back into view fade in again.
        animateIn(holder.thumbnailView);

        // Repeated clicks on the same position reach the listener only once, until another
        // position is selected.
        holder.thumbnailView.setOnClickListener(v -> {
            // The position is captured when the cell is bound. For example, tapping 2, then 2,
            // then 3 calls the listener for 2 and then for 3 only.
            if (lastSelected != position) {
                listener.onFilterSelected(item.processor);
                lastSelected = position;
            }
        });
    }

    public static class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnailView;
        public TextView titleView;

        public ThumbnailViewHolder(View itemView) {
            super(itemView);
            thumbnailView = itemView.findViewById(R.id.thumbnail);
            titleView = itemView.findViewById(R.id.title);
        }
    }
}
