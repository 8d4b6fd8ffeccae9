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
        int i = OverlayValidationActivity.requestCode;
        AppCompatDialog appCompatDialog = overlayValidationActivity.errorDialog;
        if (appCompatDialog != null) {
            appCompatDialog.dismiss();
        }
        // Only go back when the locked package is empty, the system settings or this app itself.
        String str = overlayValidationActivity.mPackageName;
        // z starts true so an empty package name reaches onBackPressed without being compared.
        boolean z = true;
        if (!TextUtils.isEmpty(str)) {
            String str2 = overlayValidationActivity.mPackageName;
            if (!TextUtils.equals(str2, "com.android.settings")) {
                String str3 = overlayValidationActivity.mPackageName;
                if (!TextUtils.equals(str3, "com.evtanix.applock")) {
                    z = false;
                }
            }
            // Any other package returns here, leaving the overlay open after the dialog closes.
            if (!z) {
                return;
            }
        }
        overlayValidationActivity.onBackPressed();
    }
}
