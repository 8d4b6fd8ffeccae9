/*
 * Closes the activity's permission dialog on click, and skips the call when the field is null.
 */
package app.lock.ui.configuration.listener;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.evtanix.applock.ui.activity.main.configuration.ConfigurationActivity;

public final class DismissMainDialogListener implements android.view.View.OnClickListener {
    public final ConfigurationActivity activity;

    public DismissMainDialogListener(ConfigurationActivity configurationActivity) {
        this.activity = configurationActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // This is the dialog that ShowDialogOrDetailListener shows when usage access is missing;
        // dismissing keeps the reference, so it can be shown again.
        AppCompatDialog dialog = activity.permissionDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
