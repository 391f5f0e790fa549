/*
 * Passes the request to show filters straight to the attached view without doing any work itself.
 */
package com.jalbelix.ketchframes.ui.photoFilters.presenter;

import com.jalbelix.ketchframes.ui.base.Presenter;
import com.jalbelix.ketchframes.ui.photoFilters.views.PhotoFiltersView;

public class PhotoFiltersPresenter extends Presenter<PhotoFiltersView> {


    public void applyFilters() {
        getView().showFilters();
    }
}
