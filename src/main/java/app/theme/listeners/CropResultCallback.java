/*
 * Callback for the crop library's save step. On success it returns the cropped file path, aspect
 * ratio, size and offsets to the caller in a RESULT_OK intent. Both success and failure then
 * dismiss the progress dialog and close the crop screen.
 */
package app.theme.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.evtanix.applock.ui.activity.main.settings.theme.UCropActivity;
import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.view.GestureCropImageView;


public final class CropResultCallback implements BitmapCropCallback {

    public final UCropActivity activity;

    @Override
    public void onBitmapCropped(String path, int offsetX, int offsetY, int imageWidth, int imageHeight) {
        GestureCropImageView cropView = activity.cropView;
        // The result is set only while the crop view still exists; without it, finish() returns
        // whatever result was set before, RESULT_CANCELED by default.
        if (cropView != null) {
            float targetAspectRatio = cropView.getTargetAspectRatio();
            // The extras carry the output path, the crop view's target aspect ratio, and the
            // cropped image's width, height and x and y offsets, each under its own key that the
            // caller must read back.
            activity.setResult(Activity.RESULT_OK,
                    new Intent().putExtra("com.actappsworld.applock.OutputPath", path)
                    .putExtra("com.actappsworld.applock.CropAspectRatio", targetAspectRatio)
                    .putExtra("com.actappsworld.applock.ImageWidth", imageWidth)
                    .putExtra("com.actappsworld.applock.ImageHeight", imageHeight)
                    .putExtra("com.actappsworld.applock.OffsetX", offsetX)
                    .putExtra("com.actappsworld.applock.OffsetY", offsetY));
        }
        Dialog dialog = activity.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        activity.finish();
    }

    @Override
    public void onCropFailure(Throwable th) {
        // The throwable is dropped and no result is set, so the caller gets the cancelled default
        // unless a result was set earlier.
        Dialog dialog = activity.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        activity.finish();
    }

    public CropResultCallback(UCropActivity activity) {
        this.activity = activity;
    }
}
