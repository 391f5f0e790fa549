/*
 * Contract an activity fulfils for its presenter: it supplies the presenter and reports whether it
 * is still active.
 */
package com.jalbelix.ketchframes.ui.base;

public interface PresenterView<P> {

    P createPresenter();

    boolean isActive();
}
