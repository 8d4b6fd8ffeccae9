/*
 * Rotation wheel listener for the crop screen. Scroll start stops any running image animations,
 * each scroll step turns the image, and scroll end re-fits the image to the crop bounds. Each step
 * reads the crop view again and is skipped while it is null.
 */
package app.theme.listeners;

import com.evtanix.applock.ui.activity.main.settings.theme.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

public final class WheelRotationListener implements HorizontalProgressWheelView.ScrollingListener {
    public final UCropActivity activity;

    @Override
    public void onScroll(float f, float f2) {
        GestureCropImageView cropView = activity.cropView;
        if (cropView != null) {
            // The wheel delta is divided by 42 to give degrees, so a delta of 84 turns the image
            // by 2 degrees.
            cropView.postRotate(f / 42);
        }
    }

    @Override
    public void onScrollEnd() {
        GestureCropImageView cropView = activity.cropView;
        if (cropView != null) {
            cropView.setImageToWrapCropBounds(true);
        }
    }

    @Override
    public void onScrollStart() {
        GestureCropImageView cropView = activity.cropView;
        if (cropView != null) {
            cropView.cancelAllAnimations();
        }
    }

    public WheelRotationListener(UCropActivity activity) {
        this.activity = activity;
    }
}
