package com.jalbelix.ketchframes.ui.photoFilters.models;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.a_2;

/**
 * Defaults to no bitmap and a fresh a_2, which serves the unfiltered first thumbnail.
 */
public class FilterItem {
    public Bitmap bitmap = null;
    public a_2 processor = new a_2();
}
