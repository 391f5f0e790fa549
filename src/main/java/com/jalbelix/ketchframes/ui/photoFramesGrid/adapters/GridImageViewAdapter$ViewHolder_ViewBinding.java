/*
 * Binds the grid cell's product image view in ButterKnife's format; ButterKnife.bind() in the view
 * holder uses it.
 */
package com.jalbelix.ketchframes.ui.photoFramesGrid.adapters;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ketchframes.kitephotoframe.R;

public class GridImageViewAdapter$ViewHolder_ViewBinding<T extends GridImageViewAdapter.ViewHolder> implements Unbinder {

    protected T target;

    public GridImageViewAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Throws with the quoted field name if the cell layout has no product_iv view.
        target.productIv = Utils.findRequiredViewAsType(source, R.id.product_iv, "field 'productIv'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        target.productIv = null;
        target = null;
    }
}
