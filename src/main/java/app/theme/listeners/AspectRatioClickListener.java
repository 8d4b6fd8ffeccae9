/*
 * Click handler for the aspect ratio options on the crop screen.
 */
package app.theme.listeners;

import android.graphics.Bitmap;
import android.view.View;

import com.evtanix.applock.ui.activity.main.settings.theme.UCropActivity;


public final class AspectRatioClickListener implements View.OnClickListener {
    public final UCropActivity activity;

    @Override
    public final void onClick(View view) {
        Bitmap.CompressFormat compressFormat = UCropActivity.COMPRESS_FORMAT;
        // Tapping the option that is already selected does nothing; otherwise the tapped view's id
        // tells the activity which ratio to choose.
        if (!view.isSelected()) {
            activity.selectAspectRatio(view.getId());
        }
    }

    public AspectRatioClickListener(UCropActivity activity) {
        this.activity = activity;
    }
}
