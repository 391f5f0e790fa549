/*
 * Wires FrameGridActivity's views and back-button click by resource id. The constructor finds each
 * required view, failing with the quoted field or method description if it is absent. It assigns
 * the views into the target and routes back-button clicks to onViewClicked through a debouncing
 * listener. unbind reverses this and drops every reference. It must run at most once, since a
 * second call dereferences the nulled backButton.
 */
package com.jalbelix.ketchframes.ui.photoFramesGrid.views;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ketchframes.kitephotoframe.R;
import com.pnikosis.materialishprogress.ProgressWheel;

public class FrameGridActivity_ViewBinding<T extends FrameGridActivity> implements Unbinder {
    protected T target;
    private View backButton;

    public FrameGridActivity_ViewBinding(final T target, View view) {
        this.target = target;

        target.framesGridRv = Utils.findRequiredViewAsType(view, R.id.framesGridRv, "field 'framesGridRv'", RecyclerView.class);
        target.progressWheel = Utils.findRequiredViewAsType(view, R.id.progress_wheel, "field 'progressWheel'", ProgressWheel.class);

        backButton = Utils.findRequiredView(view, R.id.back, "method 'onViewClicked'");
        backButton.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        target.framesGridRv = null;
        target.progressWheel = null;
        backButton.setOnClickListener(null);
        backButton = null;
        target = null;
    }
}
