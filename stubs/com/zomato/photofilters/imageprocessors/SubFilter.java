// Stand-in for the photo filter library's sub-filter: changes a mutable bitmap in place; see README.
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

public interface SubFilter {

    Bitmap process(Bitmap bitmap);
}
