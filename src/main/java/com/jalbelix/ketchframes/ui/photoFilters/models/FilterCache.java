/*
 * Turns queued filter items into circular, filtered thumbnails. Callers clear(), then add() each
 * item, then call processThumbnails(), which scales, filters and crops every queued item and
 * returns the shared processed list.
 */
package com.jalbelix.ketchframes.ui.photoFilters.models;

import android.content.Context;
import android.graphics.Bitmap;

import com.ketchframes.kitephotoframe.R;
import com.jalbelix.ketchframes.CircleCropper;

import java.util.ArrayList;
import java.util.List;

public final class FilterCache {
    private static List<FilterItem> pending = new ArrayList<>(15);
    private static List<FilterItem> processed = new ArrayList<>(15);

    public static List<FilterItem> processThumbnails(Context context) {

        for (FilterItem item : pending) {
            // The dimension is read as float pixels and truncated by the int casts below, so 96.7
            // px becomes a 96×96 bitmap.
            float size = context.getResources().getDimension(R.dimen.thumbnail_size);
            item.bitmap = Bitmap.createScaledBitmap(item.bitmap, (int) size, (int) size, false);
            // The order matters: the filter runs on the small scaled bitmap, and the circle crop
            // comes last, so filtering is cheap and the crop shape is not filtered.
            item.bitmap = item.processor.processFilter(item.bitmap);
            item.bitmap = CircleCropper.cropToCircle(item.bitmap);
            // pending is not emptied here, so a second call without clear() appends the same items
            // to processed again.
            processed.add(item);
        }
        return processed;
    }

    /**
     * Fresh lists are assigned rather than emptied, so a list returned earlier keeps its contents.
     */
    public static void clear() {
        pending = new ArrayList<>();
        processed = new ArrayList<>();
    }

    public static void add(FilterItem item) {
        pending.add(item);
    }
}
