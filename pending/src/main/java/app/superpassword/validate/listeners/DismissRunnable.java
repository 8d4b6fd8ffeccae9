package app.superpassword.validate.listeners;

import com.evtanix.applock.ui.activity.main.settings.superpassword.validate.SuperPasswordValidateActivity;

import i.l.b.j_2;

/**
 * Runnable bound to the activity; the watcher call is skipped when no watcher is attached.
 */
public final class DismissRunnable implements Runnable {
    public final SuperPasswordValidateActivity activity;

    @Override
    public final void run() {
        int i = SuperPasswordValidateActivity.CODE;
        j_2.e(activity, "this$0");
        d.l.b.c_2 activityWatcher = activity.activityWatcher;
        if (activityWatcher != null) {
            activityWatcher.c();
        }
    }

    public DismissRunnable(SuperPasswordValidateActivity activity) {
        this.activity = activity;
    }
}
