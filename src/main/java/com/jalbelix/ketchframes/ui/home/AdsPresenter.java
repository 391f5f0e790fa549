/*
 * Reads two ad lists once each from a Firebase Realtime Database, the "topads" and "hotads" nodes
 * ordered by their "id" child, and keeps them in fields. loadAds starts both reads; top ads are
 * pushed to the attached view as soon as their data arrives, while hot ads are only handed over
 * when displayHotAds is called. The click handlers map a grid position back into the matching list
 * and ask the view to open that entry's package.
 */
package com.jalbelix.ketchframes.ui.home;

import android.text.TextUtils;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.jalbelix.ketchframes.ui.base.Presenter;

import java.util.ArrayList;
import java.util.List;

class AdsPresenter extends Presenter<HomeView> {

    /**
     * Both lists are only appended to; nothing here clears them, so each loadAds call adds the
     * fetched entries again.
     */
    private List<AdItem> topAds = new ArrayList<>();
    private List<AdItem> hotAds = new ArrayList<>();

    private void loadHotAds() {
        FirebaseDatabase.getInstance("https://frames-db.example/").getReference().child("hotads").orderByChild("id").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    // The database client returns whole numbers as Long, so this cast unboxes the
                    // value; every child read here is expected to have an id.
                    long id = (long) ds.child("id").getValue();
                    String url = (String) ds.child("url").getValue();
                    String title = (String) ds.child("name").getValue();
                    String pkg = (String) ds.child("package").getValue();
                    // Entries with no URL or a URL of only whitespace are dropped; for example " "
                    // trims to an empty string and is skipped. Name and package may still be null.
                    if (url == null || TextUtils.isEmpty(url.trim())) continue;
                    hotAds.add(new AdItem(title, pkg, url, id));
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    private void loadTopAds() {
        FirebaseDatabase.getInstance("https://frames-db.example/").getReference().child("topads").orderByChild("id").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    long id = (long) ds.child("id").getValue();
                    String url = (String) ds.child("url").getValue();
                    String title = (String) ds.child("name").getValue();
                    String pkg = (String) ds.child("package").getValue();
                    if (url == null || TextUtils.isEmpty(url.trim())) continue;
                    topAds.add(new AdItem(title, pkg, url, id));
                }

                // The callback can arrive after the view has gone, so the list is only pushed
                // while a view is attached.
                if (isViewAttached()) {
                    getView().showTopAds(topAds);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    void loadAds() {
        loadTopAds();
        loadHotAds();
    }

    /**
     * The position has to index the same topAds list that was shown, in the same order, or a
     * different entry opens.
     */
    public void onTopAdClicked(int position) {
        AdItem item = topAds.get(position);
        getView().openApp(item.getPackageName());
    }

    /**
     * Shows whatever hot ads have arrived so far; if the hot ads read has not completed yet, the
     * list passed on may be empty.
     */
    public void displayHotAds() {
        getView().showHotAds(hotAds);
    }

    public void onHotAdClicked(int position) {
        AdItem item = hotAds.get(position);
        getView().openApp(item.getPackageName());
    }
}
