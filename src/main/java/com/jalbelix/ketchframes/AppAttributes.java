package com.jalbelix.ketchframes;

import com.ketchframes.kitephotoframe.R;

/**
 * Styleable attribute arrays of the custom views, taken from R.
 */
public final class AppAttributes {

    public static final class TextViewStyleable {
        /**
         * Index 0 is the font's asset path.
         */
        public static final int[] TextViewPlus = R.styleable.TextViewPlus;
    }
}
