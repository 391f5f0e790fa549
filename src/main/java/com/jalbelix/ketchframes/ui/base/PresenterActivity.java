/*
 * Ties an activity to its presenter: onCreate builds one through createPresenter and attaches this
 * activity as its view, and onDestroy marks the activity destroyed and detaches it.
 */
package com.jalbelix.ketchframes.ui.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public abstract class PresenterActivity<P extends Presenter> extends AppCompatActivity
        implements PresenterView<P> {

    private P presenter;

    boolean destroyed;

    /**
     * Presenter.isViewAttached reads this, so it turns false as soon as finishing starts, not only
     * after onDestroy.
     */
    @Override public boolean isActive() {
        return !isFinishing() && !destroyed;
    }

    public final P getPresenter() {
        return presenter;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        getPresenter().attachView(this);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Set before detaching, so isActive already reports false when the presenter lets go of
        // the view.
        destroyed = true;
        getPresenter().detachView();
    }
}
