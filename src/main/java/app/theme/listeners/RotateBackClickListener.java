/*
 * Click handler that undoes any rotation of the crop image and then re-fits the image to the crop
 * bounds.
 */
package app.theme.listeners;

import android.graphics.Bitmap;
import android.view.View;

import com.evtanix.applock.ui.activity.main.settings.theme.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;


public final class RotateBackClickListener implements View.OnClickListener {

    public final UCropActivity activity;

    @Override
    public final void onClick(View view) {
        Bitmap.CompressFormat compressFormat = UCropActivity.COMPRESS_FORMAT;
        GestureCropImageView gestureCropImageView = activity.cropView;
        if (gestureCropImageView != null) {
            // Rotating by the negative of the current angle lands on zero: at 37.5 degrees the
            // image is rotated by -37.5.
            gestureCropImageView.postRotate(-gestureCropImageView.getCurrentAngle());
        }
        GestureCropImageView cropView = activity.cropView;
        if (cropView == null) {
            return;
        }
        cropView.setImageToWrapCropBounds(true);
    }

    public RotateBackClickListener(UCropActivity activity) {
        this.activity = activity;
    }
}
