/*
 * Closes the activity's additional-permission dialog on click; a null field means the dialog was
 * never built, and the click is then ignored.
 */
package app.lock.ui.configuration.listener;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.evtanix.applock.ui.activity.main.configuration.ConfigurationActivity;

public final class DismissAdditionalPermissionDialogListener implements android.view.View.OnClickListener {
    public final ConfigurationActivity activity;

    public DismissAdditionalPermissionDialogListener(ConfigurationActivity configurationActivity) {
        this.activity = configurationActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // This is the dialog that ShowDialogOrDetailListener shows when usage access is granted
        // but overlay drawing is not.
        AppCompatDialog dialog = activity.additionalPermissionDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
