/*
 * Closes the activity's popup window whenever a touch reaches the view this listener is attached
 * to, whatever the motion event's action.
 */
package app.lock.ui.configuration.listener;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.evtanix.applock.ui.activity.main.configuration.ConfigurationActivity;

public final class DismissPopupTouchListener implements android.view.View.OnTouchListener {
    public final ConfigurationActivity activity;

    public DismissPopupTouchListener(ConfigurationActivity configurationActivity) {
        this.activity = configurationActivity;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        PopupWindow popupWindow = activity.popupWindow;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        // Returning true consumes every touch event, so the view does not go on to its own touch
        // or click handling.
        return true;
    }
}
