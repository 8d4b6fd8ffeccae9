/*
 * Click handler that turns the crop image by 90 degrees per tap and then re-fits it to the crop
 * bounds, so four taps return it to its starting angle.
 */
package app.theme.listeners;

import android.graphics.Bitmap;
import android.view.View;

import com.evtanix.applock.ui.activity.main.settings.theme.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;


public final class Rotate90ClickListener implements View.OnClickListener {

    public final UCropActivity activity;

    @Override
    public final void onClick(View view) {
        Bitmap.CompressFormat compressFormat = UCropActivity.COMPRESS_FORMAT;
        GestureCropImageView cropView = activity.cropView;
        if (cropView != null) {
            cropView.postRotate(90);
        }
        GestureCropImageView cropView2 = activity.cropView;
        // The crop view field is read a second time, and if it is null the re-fit is skipped.
        if (cropView2 == null) {
            return;
        }
        cropView2.setImageToWrapCropBounds(true);
    }

    public Rotate90ClickListener(UCropActivity activity) {
        this.activity = activity;
    }
}
