/*
 * Displays the output bitmap from the SelectedImages singleton and handles four buttons. Back
 * closes the screen, and download writes the bitmap to StoragePaths.photoFrameDir and toasts the
 * path. Share and whatsapp_btn first write a copy to StoragePaths.hiddenPhotoFrameDir and then
 * start an ACTION_SEND for that file. Every save goes through saveImage, and its null result on
 * failure stops the follow-up step.
 */
package com.jalbelix.ketchframes.ui.finalScreen;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ketchframes.kitephotoframe.R;
import com.jalbelix.ketchframes.SelectedImages;
import com.jalbelix.ketchframes.StoragePaths;
import com.jalbelix.ketchframes.ui.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows the finished picture and lets the user save it or send it to another app.
 */
public class FinalActivity extends BaseActivity<FinalPresenter> implements FinalView {

    @BindView(R.id.place_holder_imageview)
    ImageView placeHolderImageView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final);
        // This must follow setContentView, because it looks up the @BindView fields and the
        // @OnClick buttons in the layout just set. showFinalImage writes into
        // placeHolderImageView, so binding also has to come before the presenter call.
        ButterKnife.bind(this);
        getPresenter().loadFinalImage();
    }

    @Override
    public FinalPresenter createPresenter() {
        return new FinalPresenter();
    }

    @Override
    public void showFinalImage() {
        placeHolderImageView.setImageBitmap(SelectedImages.getInstance().getOutputBitmap());
    }

    /**
     * Writes the output picture as a new JPEG file into dir; returns null when that fails.
     */
    private File saveImage(String dir) {
        // The name is frame_<millis>.jpg, so saves made at different milliseconds get separate
        // files.
        File file = new File(dir, "frame_" + System.currentTimeMillis() + ".jpg");
        // The result of mkdirs is not checked. If the folder still cannot be made, opening the
        // stream throws an IOException, which the catch turns into the toast and a null return.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            SelectedImages.getInstance().getOutputBitmap().compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file;
        } catch (IOException e) {
            Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            return null;
        }
    }

    private Intent shareIntent(File file) {
        return new Intent(Intent.ACTION_SEND)
                .setType("image/jpeg")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
    }

    @OnClick({R.id.back, R.id.download_btn, R.id.whatsapp_btn, R.id.share_btn})
    public void onViewClicked(View view) {
        File file;
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.download_btn:
                file = saveImage(StoragePaths.photoFrameDir);
                if (file != null) {
                    Toast.makeText(this, getString(R.string.image_saved, file.getPath()), Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.share_btn:
                file = saveImage(StoragePaths.hiddenPhotoFrameDir);
                if (file != null) {
                    startActivity(Intent.createChooser(shareIntent(file), getString(R.string.share)));
                }
                break;

            case R.id.whatsapp_btn:
                file = saveImage(StoragePaths.hiddenPhotoFrameDir);
                if (file != null) {
                    try {
                        // setPackage limits the send to that one package. When nothing in it takes
                        // the intent, startActivity throws ActivityNotFoundException and the toast
                        // below is shown instead.
                        startActivity(shareIntent(file).setPackage("com.whatsapp"));
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(this, getString(R.string.no_activity_found), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }
}
