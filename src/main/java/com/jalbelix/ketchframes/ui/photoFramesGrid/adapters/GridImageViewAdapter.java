/*
 * Shows a two-column grid of square images loaded from URLs. Items come in only through
 * addItems(); each new cell is sized to half the screen width, and bind() loads the item's URL
 * into it with Glide. Taps report the cell's adapter position to the listener given to the
 * constructor.
 */
package com.jalbelix.ketchframes.ui.photoFramesGrid.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ketchframes.kitephotoframe.R;
import com.jalbelix.ketchframes.ui.custom.OnItemClickListener;
import com.jalbelix.ketchframes.ui.photoFramesGrid.models.GridItem;

import java.util.ArrayList;
import java.util.List;

public class GridImageViewAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty and only grows, through addItems().
     */
    private List<GridItem> items = new ArrayList<>();
    private OnItemClickListener listener;
    /**
     * Created from the first parent's context and then reused for every later cell.
     */
    private LayoutInflater inflater;

    public GridImageViewAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    public void bindItem(ViewHolder holder, int position) {
        GridItem item = items.get(position);
        holder.bind(item);
    }

    /**
     * Appends to the list and never replaces it, so duplicates are kept; the full redraw refreshes
     * every cell.
     */
    public void addItems(List<GridItem> items){
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // Two square cells per screen width
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) parent.getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int displayWidth = displayMetrics.widthPixels;
        // Integer halving: a 1080 px wide screen gives 540 px cells, and 1081 px also gives 540.
        int imageSize = displayWidth / 2;
        View view = inflater.inflate(R.layout.item_image, parent, false);
        // The listener and size are fixed per holder at creation and reused whenever the holder is
        // recycled.
        return new ViewHolder(view, parent.getContext(), listener, imageSize);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.product_iv)
        AppCompatImageView productIv;
        private OnItemClickListener listener;
        private Context context;
        private int imageSize;

        ViewHolder(View itemView, Context context, OnItemClickListener listener, int imageSize) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            this.context = context;
            this.imageSize = imageSize;
            this.listener = listener;
        }

        void bind(final GridItem item) {
            // The size is set on every bind, before loading, so Glide loads into a square of the
            // computed size.
            productIv.getLayoutParams().width = imageSize;
            productIv.getLayoutParams().height = imageSize;
            // DiskCacheStrategy.ALL stores the image on disk, so scrolling back to a cell can
            // reload it without fetching the URL again.
            Glide.with(context).load(item.getUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(productIv);
        }

        @Override
        public void onClick(View view) {
            // -1 is RecyclerView.NO_POSITION, so a tap on a cell that has no current adapter
            // position is dropped.
            if (-1 != getAdapterPosition()) {
                listener.onItemClick(getAdapterPosition());
            }
        }
    }
}
