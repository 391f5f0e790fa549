/*
 * Connects PhotoFiltersActivity's fields and click handlers to views in its layout, in
 * ButterKnife's binding format. The constructor looks up the image view and thumbnail list, and
 * routes clicks on the back and next buttons to onViewClicked(). unbind() reverses this and drops
 * every reference it holds.
 */
package com.jalbelix.ketchframes.ui.photoFilters.views;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ketchframes.kitephotoframe.R;

public class PhotoFiltersActivity_ViewBinding<T extends PhotoFiltersActivity> implements Unbinder {

    protected T target;

    private View backView;

    private View nextView;

    public PhotoFiltersActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // The findRequired lookups throw with the quoted field or method name if the id is missing
        // from the layout.
        target.placeHolderImageView = Utils.findRequiredViewAsType(source, R.id.place_holder_imageview, "field 'placeHolderImageView'", ImageView.class);
        target.thumbnailsRv = Utils.findRequiredViewAsType(source, R.id.thumbnails, "field 'thumbnailsRv'", RecyclerView.class);

        backView = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        // DebouncingOnClickListener ignores a click that arrives while an earlier click is still
        // being handled, so a double tap on next starts FinalActivity once.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        nextView = Utils.findRequiredView(source, R.id.next_btn, "method 'onViewClicked'");
        nextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * It must be called at most once: a second call would dereference the already cleared
     * backView.
     */
    @Override
    public void unbind() {
        target.placeHolderImageView = null;
        target.thumbnailsRv = null;
        backView.setOnClickListener(null);
        backView = null;
        nextView.setOnClickListener(null);
        nextView = null;
        target = null;
    }
}
