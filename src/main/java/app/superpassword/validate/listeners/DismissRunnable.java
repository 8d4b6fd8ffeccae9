/*
 * Runnable that starts the validation screen's activity watcher when run. It looks the watcher up
 * only at run time, so it can be created before the watcher exists.
 */
package app.superpassword.validate.listeners;

import com.evtanix.applock.ui.activity.main.settings.superpassword.validate.SuperPasswordValidateActivity;

import app.keyboard.ActivityWatcher;

public final class DismissRunnable implements Runnable {
    public final SuperPasswordValidateActivity activity;

    @Override
    public final void run() {
        ActivityWatcher activityWatcher = activity.activityWatcher;
        // With no watcher set, running this does nothing.
        if (activityWatcher != null) {
            activityWatcher.start();
        }
    }

    public DismissRunnable(SuperPasswordValidateActivity activity) {
        this.activity = activity;
    }
}
