package app.overlay.validation.listeners;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.evtanix.applock.ui.activity.password.overlay.activity.OverlayValidationActivity;

/**
 * OK handler of the failure dialog: dismisses it, then may back out of the overlay.
 */
public final class BackOnPackageClickListener implements View.OnClickListener {
    public final OverlayValidationActivity activity;

    public BackOnPackageClickListener(OverlayValidationActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OverlayValidationActivity overlayValidationActivity = this.activity;
        AppCompatDialog appCompatDialog = overlayValidationActivity.errorDialog;
        if (appCompatDialog != null) {
            appCompatDialog.dismiss();
        }
        // Only go back when the locked package is empty, the system settings or this app itself.
        String str = overlayValidationActivity.mPackageName;
        // goBack starts true so an empty package name reaches onBackPressed without being compared.
        boolean goBack = true;
        if (!TextUtils.isEmpty(str)) {
            if (!TextUtils.equals(str, "com.android.settings")) {
                if (!TextUtils.equals(str, "com.evtanix.applock")) {
                    goBack = false;
                }
            }
            // Any other package returns here, leaving the overlay open after the dialog closes.
            if (!goBack) {
                return;
            }
        }
        overlayValidationActivity.onBackPressed();
    }
}
