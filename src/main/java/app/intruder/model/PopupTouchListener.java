/*
 * Touch handler that closes the activity's item popup on every touch event it receives.
 */
package app.intruder.model;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.evtanix.applock.ui.activity.intruders.IntrudersPhotosActivity;

public final class PopupTouchListener implements View.OnTouchListener {
    public final IntrudersPhotosActivity activity;

    public PopupTouchListener(IntrudersPhotosActivity intrudersPhotosActivity) {
        this.activity = intrudersPhotosActivity;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        IntrudersPhotosActivity activity = this.activity;
        PopupWindow popupWindow = activity.popupWindow;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        // Returning true consumes the event, so the view's own touch handling does not run for it.
        return true;
    }
}
