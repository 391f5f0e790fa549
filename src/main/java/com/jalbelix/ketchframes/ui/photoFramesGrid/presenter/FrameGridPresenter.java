/*
 * Loads frame image URLs once from a Firebase Realtime Database node, ordered by each child's
 * "id", and passes them to the attached FrameGridView. start() asks the view to set up its
 * widgets, then shows progress and issues a single-value query. The callback collects each child's
 * trimmed, non-blank "url" into the frames list. openFrame later reads from that same list by grid
 * position.
 */
package com.jalbelix.ketchframes.ui.photoFramesGrid.presenter;

import android.text.TextUtils;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.jalbelix.ketchframes.ui.base.Presenter;
import com.jalbelix.ketchframes.ui.photoFramesGrid.models.GridItem;
import com.jalbelix.ketchframes.ui.photoFramesGrid.views.FrameGridView;

import java.util.ArrayList;
import java.util.List;

public class FrameGridPresenter extends Presenter<FrameGridView> {


    private int index;
    private List<GridItem> frames;

    public FrameGridPresenter(int index) {
        this.index = index;
        frames = new ArrayList<>();
    }

    public void start() {
        getView().initViews();
        loadFrames();
    }

    private void loadFrames() {
        getView().showProgress();
        FirebaseDatabase.getInstance("https://frames-db.example/").getReference().child("kitephotoframes").orderByChild("id").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Children with a missing, empty or whitespace-only url are skipped. With urls
                // "a", " ", " b ", the list becomes [a, b], so grid positions count only accepted
                // items.
                for (DataSnapshot child : dataSnapshot.getChildren()) {
                    String url = (String) child.child("url").getValue();
                    if (url != null && !TextUtils.isEmpty(url.trim())) {
                        // frames is never cleared, so each load adds to what is already there.
                        frames.add(new GridItem(url.trim()));
                    }
                }

                // The callback can arrive after the view has detached; the list is still filled,
                // but nothing is pushed to the view then.
                if (isViewAttached()) {
                    getView().showFrames(frames);
                    getView().hideProgress();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // On a cancelled query only the spinner is hidden; the grid stays empty.
                if (isViewAttached()) {
                    getView().hideProgress();
                }
            }
        });
    }

    /**
     * index is a grid position into frames, so a value outside 0..size-1 throws
     * IndexOutOfBoundsException.
     */
    public void openFrame(int index) {
        getView().showFrame(frames.get(index));
    }

}
