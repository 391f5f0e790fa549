package com.jalbelix.ketchframes.ui.photoFilters.views;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b;

import com.ketchframes.kitephotoframe.R;

/**
 * Looks up the activity's views in source and wires both buttons. Views must already be inflated.
 */
public class PhotoFiltersActivity_ViewBinding<T extends PhotoFiltersActivity> implements Unbinder {

    protected T target;

    private View backView;

    private View nextView;

    /**
     * The field lookups need place_holder_imageview and thumbnails in the layout.
     */
    public PhotoFiltersActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.placeHolderImageView = b.a(source, R.id.place_holder_imageview, "field 'placeHolderImageView'", ImageView.class);
        target.thumbnailsRv = b.a(source, R.id.thumbnails, "field 'thumbnailsRv'", RecyclerView.class);

        backView = b.a(source, R.id.back, "method 'onViewClicked'");
        // Both buttons call the same onViewClicked, which tells them apart by view id.
        backView.setOnClickListener(new a_2() {
            @Override
            public void a(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        nextView = b.a(source, R.id.next_btn, "method 'onViewClicked'");
        nextView.setOnClickListener(new a_2() {
            @Override
            public void a(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

}
