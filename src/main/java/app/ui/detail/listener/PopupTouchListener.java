/*
 * Closes a popup window on any touch it receives, whether down, move or up. It returns true so the
 * touched view treats the event as consumed.
 */
package app.ui.detail.listener;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

public final class PopupTouchListener implements View.OnTouchListener {
    public PopupTouchListener(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    public final PopupWindow popupWindow;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        PopupWindow popupWindow = this.popupWindow;
        popupWindow.dismiss();
        return true;
    }
}
