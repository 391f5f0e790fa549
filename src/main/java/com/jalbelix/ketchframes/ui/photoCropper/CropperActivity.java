/*
 * Runs without a layout. All the work happens in onCreate, which sets RESULT_OK with the output
 * Uri or RESULT_CANCELED and then finishes at once. createIntent puts the source Uri in as data
 * and the output Uri, size limit and JPEG quality as extras, and onCreate reads them back with the
 * same keys.
 */
package com.jalbelix.ketchframes.ui.photoCropper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads the picked image, scales it so its longer side is at most maxSize, writes it as a JPEG to
 * the output Uri and returns that Uri as the result data. The EXIF orientation is carried over, so
 * the caller can still turn the photo upright.
 */
public class CropperActivity extends AppCompatActivity {

    private static final String EXTRA_MAX_SIZE = "maxSize";
    private static final String EXTRA_QUALITY = "quality";

    public static Intent createIntent(Context context, Uri source, Uri output, int maxSize, int quality) {
        return new Intent(context, CropperActivity.class)
                .setData(source)
                .putExtra(MediaStore.EXTRA_OUTPUT, output)
                .putExtra(EXTRA_MAX_SIZE, maxSize)
                .putExtra(EXTRA_QUALITY, quality);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri output = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        int maxSize = intent.getIntExtra(EXTRA_MAX_SIZE, 0);

        try {
            String orientation;
            // ExifInterface consumes the stream, so the source is opened a second time below for
            // decoding.
            try (InputStream in = getContentResolver().openInputStream(intent.getData())) {
                orientation = new ExifInterface(in).getAttribute(ExifInterface.TAG_ORIENTATION);
            }
            Bitmap bitmap;
            try (InputStream in = getContentResolver().openInputStream(intent.getData())) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            // This only shrinks, never enlarges. A 4000x3000 photo with maxSize 1000 gives scale
            // 0.25 and becomes 1000x750, while an 800x600 one gives min(1, 1.25) = 1 and keeps its
            // size.
            float scale = Math.min(1f, (float) maxSize / Math.max(bitmap.getWidth(), bitmap.getHeight()));
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, intent.getIntExtra(EXTRA_QUALITY, 100), out);
            }
            // The tag is written after compress, because a JPEG made from a Bitmap carries no
            // EXIF. ExifInterface then opens the output Uri's path as a file.
            if (orientation != null) {
                ExifInterface exif = new ExifInterface(output.getPath());
                exif.setAttribute(ExifInterface.TAG_ORIENTATION, orientation);
                exif.saveAttributes();
            }
            setResult(RESULT_OK, new Intent().setData(output));
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
