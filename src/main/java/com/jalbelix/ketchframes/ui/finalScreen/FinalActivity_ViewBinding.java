/*
 * Wires FinalActivity's views. The constructor looks up the image view and the toolbar into the
 * target's fields, and routes clicks on the back, download, WhatsApp and share views to
 * target.onViewClicked. unbind clears those fields and listeners so the views no longer reach the
 * activity. It must run at most once, because it nulls the very fields it reads.
 */
package com.jalbelix.ketchframes.ui.finalScreen;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ketchframes.kitephotoframe.R;

public class FinalActivity_ViewBinding<T extends FinalActivity> implements Unbinder {
    protected T target;

    private View downloadView;

    private View backView;

    private View whatsappView;

    private View shareView;

    /**
     * Each findRequired call throws if the id is missing or the view has the wrong type; the
     * quoted string names the field or method in that error message.
     */
    public FinalActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.placeHolderImageView = Utils.findRequiredViewAsType(source, R.id.place_holder_imageview, "field 'placeHolderImageView'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        View view;
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        // DebouncingOnClickListener ignores clicks that arrive right after one it has passed on,
        // so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.download_btn, "method 'onViewClicked'");
        downloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.whatsapp_btn, "method 'onViewClicked'");
        whatsappView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_btn, "method 'onViewClicked'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        target.placeHolderImageView = null;
        target.toolbar = null;
        // Listeners are cleared before the view references are dropped, because each anonymous
        // listener holds the target activity.
        backView.setOnClickListener(null);
        backView = null;
        downloadView.setOnClickListener(null);
        downloadView = null;
        whatsappView.setOnClickListener(null);
        whatsappView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        target = null;
    }
}
