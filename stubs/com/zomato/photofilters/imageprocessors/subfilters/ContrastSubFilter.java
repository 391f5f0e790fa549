// Stand-in for the photo filter library's contrast sub-filter: stretches each colour channel
// around the middle grey; see README.
package com.zomato.photofilters.imageprocessors.subfilters;

import android.graphics.Color;

public class ContrastSubFilter extends PixelSubFilter {

    private final float contrast;

    public ContrastSubFilter(float contrast) {
        this.contrast = contrast;
    }

    @Override
    int filter(int p) {
        return Color.argb(Color.alpha(p), stretch(Color.red(p)), stretch(Color.green(p)),
                stretch(Color.blue(p)));
    }

    private int stretch(int channel) {
        return clamp((channel - 128) * contrast + 128);
    }
}
