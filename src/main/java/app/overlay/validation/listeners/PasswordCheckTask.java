/*
 * Runs one password check, matching FallbackCheckTask line for line: the view model's password is
 * checked under its validationMode. An exception is printed and passed to handleError as code 9854
 * instead of escaping to whatever posted the task.
 */
package app.overlay.validation.listeners;

import com.evtanix.applock.ui.activity.password.overlay.activity.OverlayValidationActivity;

public final class PasswordCheckTask implements Runnable {
    public final OverlayValidationActivity activity;

    public PasswordCheckTask(OverlayValidationActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        OverlayValidationActivity overlayValidationActivity = this.activity;
        try {
            String password = overlayValidationActivity.getViewModel().getPassword();
            overlayValidationActivity.checkPassword(password, overlayValidationActivity.getViewModel().validationMode);
        } catch (Exception exc) {
            exc.printStackTrace();
            overlayValidationActivity.handleError(9854);
        }
    }
}
