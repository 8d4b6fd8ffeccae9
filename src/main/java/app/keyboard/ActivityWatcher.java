/*
 * Uses a transparent, zero-width, full-height popup shown over the activity's content in resize
 * mode, so the keyboard shrinks it. KeyboardLayoutListener reacts to each layout pass of the
 * popup's root view and reports through onKeyboardChanged to the listener. The order is to set the
 * listener, call start once the window is attached, and call unregister to stop.
 */
package app.keyboard;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Measures the soft keyboard: an invisible full-height popup, resized with the keyboard, whose
 * visible frame tells the keyboard's height on each layout pass (KeyboardLayoutListener).
 */
public final class ActivityWatcher extends PopupWindow {
    public final Activity activity;
    public final View rootView;
    public int portraitKeyboardHeight;
    public int landscapeKeyboardHeight;
    public KeyboardHeightListener listener;

    public ActivityWatcher(Activity activity) {
        super(activity);
        this.activity = activity;
        rootView = new View(activity);
        setContentView(rootView);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // Zero width and a transparent background keep the popup out of sight while it still spans
        // the full height.
        setWidth(0);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0));
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this));
    }

    /** Starts measuring; the activity's window must be attached. */
    public void start() {
        View parent = activity.findViewById(android.R.id.content);
        // Without a window token showAtLocation cannot show the popup, so start does nothing until
        // the content view is attached, and a second call while it is showing is ignored.
        if (!isShowing() && parent.getWindowToken() != null) {
            showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
        }
    }

    public void unregister() {
        // The listener is cleared first, so a layout pass during dismissal reports nothing.
        listener = null;
        dismiss();
    }

    public void onKeyboardChanged(int height, int orientation) {
        if (listener != null) {
            listener.onKeyboardChanged(height, orientation);
        }
    }
}
