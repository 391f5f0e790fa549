// Stand-in for the photo filter library's brightness sub-filter: adds to each colour channel; see
// README.
package com.zomato.photofilters.imageprocessors.subfilters;

import android.graphics.Color;

public class BrightnessSubFilter extends PixelSubFilter {

    private final int brightness;

    public BrightnessSubFilter(int brightness) {
        this.brightness = brightness;
    }

    @Override
    int filter(int p) {
        return Color.argb(Color.alpha(p), clamp(Color.red(p) + brightness),
                clamp(Color.green(p) + brightness), clamp(Color.blue(p) + brightness));
    }
}
