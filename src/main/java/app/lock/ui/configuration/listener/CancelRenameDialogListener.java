/*
 * Closes the activity's rename dialog on click, and does nothing when the activity has not created
 * one yet.
 */
package app.lock.ui.configuration.listener;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.evtanix.applock.ui.activity.main.configuration.ConfigurationActivity;

public final class CancelRenameDialogListener implements android.view.View.OnClickListener {
    public final ConfigurationActivity activity;

    public CancelRenameDialogListener(ConfigurationActivity configurationActivity) {
        this.activity = configurationActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Read at click time rather than at construction, since ShowRenameDialogListener replaces
        // activity.renameDialog with a new dialog each time it opens one.
        AppCompatDialog dialog = activity.renameDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
