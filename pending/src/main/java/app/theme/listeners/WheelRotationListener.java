package app.theme.listeners;

import com.evtanix.applock.ui.activity.main.settings.theme.UCropActivity;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

/**
 * Turns wheel scrolling into crop-view calls; every callback is skipped when there is no crop
 * view.
 */
public final class WheelRotationListener implements HorizontalProgressWheelView.a {
    public final UCropActivity activity;

    @Override
    public void a(float f, float f2) {
        d.m.a.e.a cropView = activity.cropView;
        if (cropView != null) {
            // Scroll distance is divided by 42, so a scroll of 84 passes 2.
            cropView.l(f / 42);
        }
    }

    @Override
    public void b() {
        d.m.a.e.a cropView = activity.cropView;
        if (cropView != null) {
            cropView.setImageToWrapCropBounds(true);
        }
    }

    @Override
    public void c() {
        d.m.a.e.a cropView = activity.cropView;
        if (cropView != null) {
            cropView.j();
        }
    }

    public WheelRotationListener(UCropActivity activity) {
        this.activity = activity;
    }
}
