/*
 * Handles a click on the lock-screen settings screen by sending a back press through the
 * activity's back dispatcher, so any registered back callbacks run first and the default back
 * handling follows.
 */
package app.ui.settings.lockscreen;

import android.view.View;

import com.evtanix.applock.ui.activity.main.settings.lockscreen.LockScreenActivity;

public final class LockScreenOpenListener implements View.OnClickListener {
    public final LockScreenActivity activity;

    @Override
    public final void onClick(View view) {
        LockScreenActivity lockScreenActivity = activity;
        lockScreenActivity.getOnBackPressedDispatcher().onBackPressed();
    }

    public LockScreenOpenListener(LockScreenActivity lockScreenActivity) {
        this.activity = lockScreenActivity;
    }
}
