/*
 * Copies a bitmap into a new ARGB_8888 bitmap of the same size, clipped to the largest centred
 * circle, so the corners outside it stay transparent.
 */
package com.jalbelix.ketchframes;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;

public final class CircleCropper {

  public static Bitmap cropToCircle(Bitmap source) {
    int width = source.getWidth();
    int height = source.getHeight();
    Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    Path path = new Path();
    // Integer halves: a 300x200 source gives centre (150,100) and radius 100, so the circle
    // touches the top and bottom edges only.
    path.addCircle(width / 2, height / 2, Math.min(width, height) / 2, Path.Direction.CCW);
    Canvas canvas = new Canvas(output);
    canvas.clipPath(path);
    canvas.drawBitmap(source, 0, 0, null);
    return output;
  }
}
