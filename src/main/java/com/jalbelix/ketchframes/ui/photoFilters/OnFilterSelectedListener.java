/*
 * Callback that receives the photofilters Filter the user picked.
 */
package com.jalbelix.ketchframes.ui.photoFilters;

import com.zomato.photofilters.imageprocessors.Filter;

public interface OnFilterSelectedListener {
    void onFilterSelected(Filter filter);
}
