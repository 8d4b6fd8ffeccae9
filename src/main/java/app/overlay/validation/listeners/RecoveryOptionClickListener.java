/*
 * Opens a recovery screen from the prompt dialog: the dialog is closed first, then a stored super
 * password wins over a stored email when choosing the validation activity, and the overlay
 * finishes once that activity is started.
 */
package app.overlay.validation.listeners;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.evtanix.applock.ui.activity.main.settings.email.emailvalidate.EmailValidateActivity;
import com.evtanix.applock.ui.activity.main.settings.superpassword.validate.SuperPasswordValidateActivity;
import com.evtanix.applock.ui.activity.password.overlay.activity.OverlayValidationActivity;

public final class RecoveryOptionClickListener implements View.OnClickListener {
    public final OverlayValidationActivity activity;

    public RecoveryOptionClickListener(OverlayValidationActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intent intent;
        OverlayValidationActivity overlayValidationActivity = this.activity;
        AppCompatDialog appCompatDialog = overlayValidationActivity.promptDialog;
        if (appCompatDialog != null) {
            appCompatDialog.dismiss();
        }
        // Example: with both a super password and an email stored, SuperPasswordValidateActivity
        // opens and the email is never checked.
        if (!TextUtils.isEmpty(overlayValidationActivity.getViewModel().credentials.getSuperPassword())) {
            intent = new Intent(overlayValidationActivity, SuperPasswordValidateActivity.class);
        } else if (!TextUtils.isEmpty(overlayValidationActivity.getViewModel().credentials.getEmail())) {
            intent = new Intent(overlayValidationActivity, EmailValidateActivity.class);
        } else {
            // With neither credential stored the dialog is already dismissed, yet no activity
            // starts and the overlay stays open.
            return;
        }
        overlayValidationActivity.startActivity(intent);
        overlayValidationActivity.finish();
    }
}
