// Stand-in for the photo filter library's saturation sub-filter: blends each pixel between its
// grey and itself; see README.
package com.zomato.photofilters.imageprocessors.subfilters;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.zomato.photofilters.imageprocessors.SubFilter;

public class SaturationSubfilter implements SubFilter {

    private final float level;

    public SaturationSubfilter(float level) {
        this.level = level;
    }

    @Override
    public Bitmap process(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            float grey = 0.299f * Color.red(p) + 0.587f * Color.green(p) + 0.114f * Color.blue(p);
            pixels[i] = Color.argb(Color.alpha(p), blend(grey, Color.red(p)),
                    blend(grey, Color.green(p)), blend(grey, Color.blue(p)));
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    private int blend(float grey, int channel) {
        return Math.max(0, Math.min(255, Math.round(grey + (channel - grey) * level)));
    }
}
