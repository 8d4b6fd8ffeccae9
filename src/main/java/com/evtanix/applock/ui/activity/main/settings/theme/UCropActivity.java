/*
 * Crops one picture with uCrop's GestureCropImageView: the input is the EXTRA_PATH file, and the
 * output is a new JPEG in the app's files/wallpaper folder. The ratio views, rotate buttons and
 * both wheels hand this activity to listener objects that act on cropView. Done shows a progress
 * dialog that cannot be cancelled and starts cropAndSaveImage, whose outcome goes to
 * CropResultCallback. getOutputPath reads the saved path back from the result intent.
 */
package com.evtanix.applock.ui.activity.main.settings.theme;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.evtanix.applock.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

import app.theme.listeners.AspectRatioClickListener;
import app.theme.listeners.CropResultCallback;
import app.theme.listeners.Rotate90ClickListener;
import app.theme.listeners.RotateBackClickListener;
import app.theme.listeners.UCropBackClickListener;
import app.theme.listeners.WheelRotationListener;
import app.theme.listeners.WheelScaleListener;

import java.io.File;

/**
 * Crops the picture chosen as the lock wallpaper (EXTRA_PATH): an aspect ratio, rotation by 90
 * degrees or by the wheel, scale by the wheel. Done writes the crop to a file of the app and returns
 * its path (RESULT_OK); Back returns nothing.
 */
public class UCropActivity extends AppCompatActivity {
    public static final int REQUEST_CODE = 69;
    public static final Bitmap.CompressFormat COMPRESS_FORMAT = Bitmap.CompressFormat.JPEG;
    /**
     * RATIO_VIEWS and RATIOS pair by index. The ratios are width over height, so 3/4f is 0.75 and
     * 9/16f is 0.5625, both taller than wide. The value 0 is uCrop's value for the picture's own
     * ratio.
     */
    private static final int[] RATIO_VIEWS = {R.id.ratioOriginal, R.id.ratio1_1, R.id.ratio3_4, R.id.ratio9_16};
    private static final float[] RATIOS = {0, 1, 3 / 4f, 9 / 16f};

    public GestureCropImageView cropView;
    /** Shown while the crop is written. */
    public Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ucrop);
        ((MaterialToolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new UCropBackClickListener(this));
        cropView = findViewById(R.id.cropView);
        File folder = new File(getFilesDir(), "wallpaper");
        folder.mkdirs();
        // The millisecond timestamp gives each crop its own file, so an earlier crop is not
        // overwritten.
        File output = new File(folder, "crop_" + System.currentTimeMillis() + ".jpg");
        // EXTRA_PATH is required: without it, new File(null) throws NullPointerException.
        cropView.setImageUri(Uri.fromFile(new File(getIntent().getStringExtra("EXTRA_PATH"))), Uri.fromFile(output));
        for (int id : RATIO_VIEWS) {
            findViewById(id).setOnClickListener(new AspectRatioClickListener(this));
        }
        // The screen starts on the original ratio, before any tap.
        selectAspectRatio(R.id.ratioOriginal);
        findViewById(R.id.tvRotate90).setOnClickListener(new Rotate90ClickListener(this));
        findViewById(R.id.tvResetRotate).setOnClickListener(new RotateBackClickListener(this));
        ((HorizontalProgressWheelView) findViewById(R.id.wheelRotate)).setScrollingListener(new WheelRotationListener(this));
        ((HorizontalProgressWheelView) findViewById(R.id.wheelScale)).setScrollingListener(new WheelScaleListener(this));
        progressDialog = new AlertDialog.Builder(this).setView(LayoutInflater.from(this).inflate(R.layout.progress_dialog, null, false))
                .setCancelable(false).create();
        findViewById(R.id.tvCropDone).setOnClickListener(v -> {
            progressDialog.show();
            // JPEG quality 90 on the 0 to 100 scale.
            cropView.cropAndSaveImage(COMPRESS_FORMAT, 90, new CropResultCallback(this));
        });
    }

    /** The cropped file's path in this screen's result (CropResultCallback's OutputPath extra). */
    public static String getOutputPath(Intent result) {
        // Returns the first extra whose key ends in .OutputPath, in keySet order, or null if none
        // does. The intent must carry extras, or getExtras() returns null and this line throws.
        for (String key : result.getExtras().keySet()) {
            if (key.endsWith(".OutputPath")) {
                return result.getStringExtra(key);
            }
        }
        return null;
    }

    /** The crop frame takes the ratio of the view tapped, which shows as chosen. */
    public void selectAspectRatio(int viewId) {
        // Every ratio view is updated, so only the tapped one stays selected. An id not in
        // RATIO_VIEWS deselects them all and leaves the ratio as it was.
        for (int i = 0; i < RATIO_VIEWS.length; i++) {
            findViewById(RATIO_VIEWS[i]).setSelected(RATIO_VIEWS[i] == viewId);
            if (RATIO_VIEWS[i] == viewId) {
                cropView.setTargetAspectRatio(RATIOS[i]);
            }
        }
        // Refits the picture to the new frame at once, without animation.
        cropView.setImageToWrapCropBounds(false);
    }

    @Override
    protected void onDestroy() {
        // Dismissed here, so a dialog still showing, as after Done, does not stay attached to a
        // destroyed activity.
        progressDialog.dismiss();
        super.onDestroy();
    }
}
