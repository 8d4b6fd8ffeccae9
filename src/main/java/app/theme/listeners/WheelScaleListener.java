/*
 * Scale wheel listener for the crop screen. Scroll start stops image animations, each step changes
 * the zoom about the centre of the crop rectangle, and scroll end re-fits the image to the crop
 * bounds.
 */
package app.theme.listeners;

import com.evtanix.applock.ui.activity.main.settings.theme.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

public final class WheelScaleListener implements HorizontalProgressWheelView.ScrollingListener {

    public final UCropActivity activity;

    @Override
    public void onScroll(float f, float f2) {
        // Each step moves the scale by the span between the max and min scale divided by 15000,
        // times the delta. With min 1, max 10 and a delta of 150, it adds 9/15000*150 = 0.09.
        if (f > 0.0f) {
            GestureCropImageView gestureCropImageView = activity.cropView;
            if (gestureCropImageView != null) {
                // When zooming in, the target scale itself is passed to zoomInImage, centred on
                // the crop rectangle.
                float currentScale = gestureCropImageView.getCurrentScale() + ((gestureCropImageView.getMaxScale() - gestureCropImageView.getMinScale()) / ((float) 15000) * f);
                float centerX = gestureCropImageView.getCropRect().centerX();
                float centerY = gestureCropImageView.getCropRect().centerY();
                gestureCropImageView.zoomInImage(currentScale, centerX, centerY);
            }
        } else {
            GestureCropImageView gestureCropImageView2 = activity.cropView;
            if (gestureCropImageView2 != null) {
                float currentScale2 = gestureCropImageView2.getCurrentScale() + ((gestureCropImageView2.getMaxScale() - gestureCropImageView2.getMinScale()) / ((float) 15000) * f);
                float centerX2 = gestureCropImageView2.getCropRect().centerX();
                float centerY2 = gestureCropImageView2.getCropRect().centerY();
                // A shrink that would go below the minimum scale is skipped entirely, not clamped;
                // otherwise postScale takes the ratio of target to current scale. For example, a
                // current scale of 2 and a delta of -1500 give a target of 1.1 and a factor of
                // 0.55. A zero delta also lands here, with a factor of 1, which leaves the scale
                // unchanged.
                if (currentScale2 >= gestureCropImageView2.getMinScale()) {
                    gestureCropImageView2.postScale(currentScale2 / gestureCropImageView2.getCurrentScale(), centerX2, centerY2);
                }
            }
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

    public WheelScaleListener(UCropActivity activity) {
        this.activity = activity;
    }
}
