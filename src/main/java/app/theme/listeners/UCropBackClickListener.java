/*
 * Click handler that passes a tap on the crop screen's back control to the activity's back
 * handling, as the system back key would.
 */
package app.theme.listeners;

import android.graphics.Bitmap;
import android.view.View;

import com.evtanix.applock.ui.activity.main.settings.theme.UCropActivity;


public final class UCropBackClickListener implements View.OnClickListener {

    public final UCropActivity activity;

    @Override
    public final void onClick(View view) {
        Bitmap.CompressFormat compressFormat = UCropActivity.COMPRESS_FORMAT;
        activity.onBackPressed();
    }

    public UCropBackClickListener(UCropActivity activity) {
        this.activity = activity;
    }
}
