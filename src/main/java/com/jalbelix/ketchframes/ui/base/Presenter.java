package com.jalbelix.ketchframes.ui.base;

/**
 * Holds at most one view. getView returns null after detachView, so check isViewAttached before
 * using it.
 */
public abstract class Presenter<V extends PresenterView> {

    private V view;

    /**
     * Set or attach the view to this presenter
     */
    public final void attachView(V view) {
        this.view = view;

    }


    /**
     * Called when the view has been destroyed; clears the reference to it.
     */
    public final void detachView() {
        this.view = null;

    }


    /**
     * @return true if a view is attached to the presenter and is still active
     */
    public final boolean isViewAttached() {
        return view != null && view.isActive();
    }

    /**
     * @return the view attached to the presenter, or null once it has been detached
     */
    public final V getView() {
        return view;
    }
}
