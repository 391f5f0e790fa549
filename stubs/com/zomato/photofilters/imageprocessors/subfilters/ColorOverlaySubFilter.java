// Stand-in for the photo filter library's colour overlay sub-filter: adds a tint to each pixel;
// see README.
package com.zomato.photofilters.imageprocessors.subfilters;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.zomato.photofilters.imageprocessors.SubFilter;

public class ColorOverlaySubFilter implements SubFilter {

    private final int red;
    private final int green;
    private final int blue;

    public ColorOverlaySubFilter(int depth, float red, float green, float blue) {
        this.red = Math.round(depth * red);
        this.green = Math.round(depth * green);
        this.blue = Math.round(depth * blue);
    }

    @Override
    public Bitmap process(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            pixels[i] = Color.argb(Color.alpha(p), clamp(Color.red(p) + red),
                    clamp(Color.green(p) + green), clamp(Color.blue(p) + blue));
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    private static int clamp(int value) {
        return Math.max(0, Math.min(255, value));
    }
}
