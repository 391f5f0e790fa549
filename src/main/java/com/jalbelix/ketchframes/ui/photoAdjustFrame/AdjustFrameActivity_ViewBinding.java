/*
 * Binds AdjustFrameActivity's ad view field and sends clicks on back and next to its
 * onViewClicked, in the form of a ButterKnife Unbinder. The constructor throws, quoting the
 * description, if a required view is missing. unbind clears the field, detaches both listeners and
 * drops the target; it relies on the constructor having stored both views.
 */
package com.jalbelix.ketchframes.ui.photoAdjustFrame;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.ketchframes.kitephotoframe.R;

public class AdjustFrameActivity_ViewBinding<T extends AdjustFrameActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so that unbind can remove the listeners it set.
     */
    private View backView;
    private View nextView;

    public AdjustFrameActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
        backView = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        // The clicked view is passed on so that the shared handler can switch on its id.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        nextView = Utils.findRequiredView(source, R.id.next, "method 'onViewClicked'");
        nextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        target.adView = null;
        backView.setOnClickListener(null);
        backView = null;
        nextView.setOnClickListener(null);
        nextView = null;
        target = null;
    }
}
