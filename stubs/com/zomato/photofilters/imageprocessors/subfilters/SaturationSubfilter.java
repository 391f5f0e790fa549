// Stand-in for the photo filter library's saturation sub-filter: blends each pixel between its
// grey and itself; see README.
package com.zomato.photofilters.imageprocessors.subfilters;

import android.graphics.Color;

public class SaturationSubfilter extends PixelSubFilter {

    private final float level;

    public SaturationSubfilter(float level) {
        this.level = level;
    }

    @Override
    int filter(int p) {
        float grey = 0.299f * Color.red(p) + 0.587f * Color.green(p) + 0.114f * Color.blue(p);
        return Color.argb(Color.alpha(p), blend(grey, Color.red(p)),
                blend(grey, Color.green(p)), blend(grey, Color.blue(p)));
    }

    private int blend(float grey, int channel) {
        return clamp(grey + (channel - grey) * level);
    }
}
