/*
 * Runnable that calls start on the EmailValidateActivity's ActivityWatcher when run; if
 * getActivityWatcher returns null, the run does nothing instead of throwing a
 * NullPointerException.
 */
package app.applock.ui.settings.email.validate;

import com.evtanix.applock.ui.activity.main.settings.email.emailvalidate.EmailValidateActivity;

import app.keyboard.ActivityWatcher;

public final class EmailValidateDismissDialogTask implements Runnable {

    public final EmailValidateActivity activity;

    public EmailValidateDismissDialogTask(EmailValidateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        run$lambda(activity);
    }

    private static void run$lambda(EmailValidateActivity activity) {
        ActivityWatcher activityWatcher = activity.getActivityWatcher();
        if (activityWatcher != null) {
            activityWatcher.start();
        }
    }
}
