/*
 * Runs one password check on the activity: it reads the entered password from the view model and
 * checks it under the current validationMode. Any exception is printed and reported through
 * handleError with the fixed code 9854, so the task itself never throws.
 */
package app.overlay.validation.listeners;

import com.evtanix.applock.ui.activity.password.overlay.activity.OverlayValidationActivity;

public final class FallbackCheckTask implements Runnable {
    public final OverlayValidationActivity activity;

    public FallbackCheckTask(OverlayValidationActivity activity) {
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
