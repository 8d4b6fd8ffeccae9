package app.theme.listeners;

import android.graphics.Bitmap;
import android.view.View;

import com.evtanix.applock.ui.activity.main.settings.theme.UCropActivity;

import i.l.b.j_2;

/**
 * Passes 90 to the crop view, then asks it to wrap the crop bounds again; both steps are skipped
 * when no crop view exists.
 */
public final class Rotate90ClickListener implements View.OnClickListener {

    public final UCropActivity activity;

    @Override
    public final void onClick(View view) {
        Bitmap.CompressFormat compressFormat = UCropActivity.COMPRESS_FORMAT;
        j_2.e(activity, "this$0");
        d.m.a.e.a cropView = activity.cropView;
        if (cropView != null) {
            cropView.l(90);
        }
        d.m.a.e.a cropView2 = activity.cropView;
        if (cropView2 == null) {
            return;
        }
        cropView2.setImageToWrapCropBounds(true);
    }

    public Rotate90ClickListener(UCropActivity activity) {
        this.activity = activity;
    }
}
