/*
 * Holds one process-wide instance that screens use to hand bitmaps and a file path to each other
 * instead of putting them in intents. Every field stays null until its setter is called.
 * MainActivity stores the rotated source photo here just before starting the frame grid screen.
 */
package com.jalbelix.ketchframes;

import android.graphics.Bitmap;

public class SelectedImages {

    private static SelectedImages instance;

    private Bitmap originalBitmap;
    private Bitmap croppedBitmap;
    private Bitmap outputBitmap;
    private String filePath;

    private SelectedImages() {}

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static SelectedImages getInstance() {

        if(instance==null)
            instance = new SelectedImages();

        return instance;
    }


    public void setOriginalBitmap(Bitmap originalBitmap) {
        this.originalBitmap = originalBitmap;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public Bitmap getOriginalBitmap() {
        return originalBitmap;
    }

    public void setCroppedBitmap(Bitmap croppedBitmap) {
        this.croppedBitmap = croppedBitmap;
    }

    public Bitmap getCroppedBitmap() {
        return croppedBitmap;
    }

    public void setOutputBitmap(Bitmap outputBitmap) {
        this.outputBitmap = outputBitmap;
    }

    public Bitmap getOutputBitmap() {
        return outputBitmap;
    }

    public String getFilePath() {
        return filePath;
    }
}
