// Stand-in for the photo filter library's colour overlay sub-filter: adds a tint to each pixel;
// see README.
package com.zomato.photofilters.imageprocessors.subfilters;

import android.graphics.Color;

public class ColorOverlaySubFilter extends PixelSubFilter {

    private final int red;
    private final int green;
    private final int blue;

    public ColorOverlaySubFilter(int depth, float red, float green, float blue) {
        this.red = Math.round(depth * red);
        this.green = Math.round(depth * green);
        this.blue = Math.round(depth * blue);
    }

    @Override
    int filter(int p) {
        return Color.argb(Color.alpha(p), clamp(Color.red(p) + red),
                clamp(Color.green(p) + green), clamp(Color.blue(p) + blue));
    }
}
