/*
 * Contract the presenter uses to tell the filter screen to load the photo and its thumbnails.
 */
package com.jalbelix.ketchframes.ui.photoFilters.views;

import com.jalbelix.ketchframes.ui.base.PresenterView;
import com.jalbelix.ketchframes.ui.photoFilters.presenter.PhotoFiltersPresenter;

public interface PhotoFiltersView extends PresenterView<PhotoFiltersPresenter> {
    void showFilters();
}
