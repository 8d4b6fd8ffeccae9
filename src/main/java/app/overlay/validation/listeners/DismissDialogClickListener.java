/*
 * Closes the activity's prompt dialog when the attached view is clicked, and does nothing else;
 * the activity keeps its promptDialog reference after dismissal.
 */
package app.overlay.validation.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.evtanix.applock.ui.activity.password.overlay.activity.OverlayValidationActivity;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final OverlayValidationActivity activity;

    public DismissDialogClickListener(OverlayValidationActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OverlayValidationActivity overlayValidationActivity = this.activity;
        AppCompatDialog appCompatDialog = overlayValidationActivity.promptDialog;
        // A null promptDialog means no prompt was ever set, so the click is a no-op.
        if (appCompatDialog != null) {
            appCompatDialog.dismiss();
        }
    }
}
