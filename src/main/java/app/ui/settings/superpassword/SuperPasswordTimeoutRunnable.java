/*
 * Runnable that starts the super-password activity's ActivityWatcher when run, and does nothing if
 * the watcher field is null at that moment.
 */
package app.ui.settings.superpassword;

import com.evtanix.applock.ui.activity.main.settings.superpassword.SuperPasswordActivity;

import app.keyboard.ActivityWatcher;

public final class SuperPasswordTimeoutRunnable implements Runnable {
    public final SuperPasswordActivity activity;

    @Override
    public final void run() {
        SuperPasswordActivity superPasswordActivity = activity;
        ActivityWatcher activityWatcher = superPasswordActivity.activityWatcher;
        // The field is read when run() executes, not at construction, so the watcher present at
        // that time is the one started.
        if (activityWatcher != null) {
            activityWatcher.start();
        }
    }

    public SuperPasswordTimeoutRunnable(SuperPasswordActivity superPasswordActivity) {
        this.activity = superPasswordActivity;
    }
}
