// Stand-in for the photo filter library: the per-pixel loop that its sub-filters share; see README.
package com.zomato.photofilters.imageprocessors.subfilters;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.SubFilter;

/**
 * Copies every pixel out, passes each through the subclass's filter, writes them back into the
 * same bitmap (which must be mutable), and returns it.
 */
abstract class PixelSubFilter implements SubFilter {

    @Override
    public Bitmap process(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = filter(pixels[i]);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    abstract int filter(int pixel);

    static int clamp(float value) {
        return Math.max(0, Math.min(255, Math.round(value)));
    }
}
