/*
 * Runnable that calls start on the EmailActivity's ActivityWatcher when run; if getActivityWatcher
 * returns null, the run does nothing instead of throwing.
 */
package app.applock.ui.settings.email.main;

import com.evtanix.applock.ui.activity.main.settings.email.EmailActivity;

import app.keyboard.ActivityWatcher;

public final class EmailDismissDialogTask implements Runnable {

    public final EmailActivity activity;

    public EmailDismissDialogTask(EmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        run$lambda(activity);
    }

    private static void run$lambda(EmailActivity activity) {
        ActivityWatcher activityWatcher = activity.getActivityWatcher();
        if (activityWatcher != null) {
            activityWatcher.start();
        }
    }
}
