/*
 * Builds a new list of four photofilters Filter objects on every call, so callers always get fresh
 * instances. Each Filter keeps its sub-filters in the order they were added.
 */
package com.jalbelix.ketchframes.ui.photoFilters;

import android.content.Context;

import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.subfilters.BrightnessSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.ColorOverlaySubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.ContrastSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.SaturationSubfilter;

import java.util.ArrayList;
import java.util.List;

/**
 * The filters offered in the thumbnail strip, in the order they are shown.
 */
public final class FilterProvider {

    public static List<Filter> getFilters(Context context) {
        List<Filter> filters = new ArrayList<>();

        Filter bright = new Filter();
        bright.addSubFilter(new BrightnessSubFilter(40));
        bright.addSubFilter(new ContrastSubFilter(1.2f));
        filters.add(bright);

        Filter mono = new Filter();
        // Saturation 0 takes all colour out, leaving a greyscale picture.
        mono.addSubFilter(new SaturationSubfilter(0f));
        filters.add(mono);

        Filter warm = new Filter();
        // An overlay of depth 60 with red 0.8, green 0.4 and no blue, set against the cool
        // filter's mostly blue overlay below.
        warm.addSubFilter(new ColorOverlaySubFilter(60, 0.8f, 0.4f, 0f));
        filters.add(warm);

        Filter cool = new Filter();
        cool.addSubFilter(new ColorOverlaySubFilter(60, 0f, 0.3f, 0.8f));
        // Saturation above 1 strengthens the colour on top of the blue overlay.
        cool.addSubFilter(new SaturationSubfilter(1.3f));
        filters.add(cool);

        return filters;
    }
}
