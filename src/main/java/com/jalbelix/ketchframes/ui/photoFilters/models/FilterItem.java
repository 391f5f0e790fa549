package com.jalbelix.ketchframes.ui.photoFilters.models;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.Filter;

/**
 * Defaults to no bitmap and a fresh Filter, which serves the unfiltered first thumbnail.
 */
public class FilterItem {
    public Bitmap bitmap = null;
    public Filter processor = new Filter();
}
