/*
 * Reacts to each ValidationEvent it is given: SHOW_RECOVERY opens recovery options when a super
 * password or email is stored, and FAILED_MORE replaces the activity's errorDialog with a
 * non-cancelable dialog built around FailedMoreDialog. That dialog's callback runs
 * BackOnPackageClickListener, which dismisses errorDialog and may leave the lock screen. Any other
 * event, including null, is ignored.
 */
package app.overlay.validation.listeners;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.Observer;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.password.overlay.activity.OverlayValidationActivity;

import app.support.PreferenceUtils;
import app.ui.failedpassword.FailedMoreDialog;
import app.lock.core.events.ValidationEvent;
import app.util.ViewUtils;

public final class FailedDialogObserver implements Observer {
    public final OverlayValidationActivity activity;

    public FailedDialogObserver(OverlayValidationActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        OverlayValidationActivity overlayValidationActivity = this.activity;
        ValidationEvent validationEvent = (ValidationEvent) obj;
        // A null event matches neither branch, and nothing happens.
        if (validationEvent != ValidationEvent.SHOW_RECOVERY) {
            if (validationEvent == ValidationEvent.FAILED_MORE) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(overlayValidationActivity);
                FailedMoreDialog inflate = new FailedMoreDialog(overlayValidationActivity, null, 0, 6);
                alertDialogBuilder.setView(inflate);
                // Because the dialog cannot be cancelled, this callback is its way out; it
                // navigates back only for the packages BackOnPackageClickListener allows.
                inflate.setOnFailedMorePasswordListener(() -> new BackOnPackageClickListener(overlayValidationActivity).onClick(inflate));
                // An earlier error dialog is dismissed before its reference is overwritten, so
                // error dialogs never stack and none is left on screen without a reference.
                AppCompatDialog appCompatDialog = overlayValidationActivity.errorDialog;
                if (appCompatDialog != null) {
                    appCompatDialog.dismiss();
                }
                overlayValidationActivity.errorDialog = alertDialogBuilder.create();
                Window window = overlayValidationActivity.errorDialog.getWindow();
                if (window != null) {
                    PreferenceUtils.setWindowBackground(0, window);
                }
                Dialog dialog = overlayValidationActivity.errorDialog;
                if (dialog != null) {
                    // Not cancelable, so back presses and outside touches cannot close it.
                    dialog.setCancelable(false);
                }
                Dialog dialog2 = overlayValidationActivity.errorDialog;
                if (dialog2 != null) {
                    dialog2.show();
                }
                ViewUtils.setupDialog(overlayValidationActivity, overlayValidationActivity.errorDialog);
            }
        } else if (!TextUtils.isEmpty(overlayValidationActivity.getViewModel().credentials.getSuperPassword()) || !TextUtils.isEmpty(overlayValidationActivity.getViewModel().credentials.getEmail())) {
            // Recovery is offered when either a super password or an email is stored; with
            // neither, SHOW_RECOVERY does nothing.
            overlayValidationActivity.showRecoveryOptions();
        }
    }
}
