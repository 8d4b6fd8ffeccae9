/*
 * Click handler that closes the activity's permission dialog. It reads the dialog field on each
 * click, so it sees a dialog created after the listener was built.
 */
package app.intruder.model;

import androidx.appcompat.app.AppCompatDialog;

import android.view.View;

import com.evtanix.applock.ui.activity.intruders.IntrudersPhotosActivity;

public final class DismissPermissionDialogListener implements View.OnClickListener {
    public final IntrudersPhotosActivity activity;

    public DismissPermissionDialogListener(IntrudersPhotosActivity intrudersPhotosActivity) {
        this.activity = intrudersPhotosActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        IntrudersPhotosActivity activity = this.activity;
        AppCompatDialog permissionDialog = activity.permissionDialog;
        // The field is null when the dialog was never created, and then the tap is a no-op.
        if (permissionDialog != null) {
            permissionDialog.dismiss();
        }
    }
}
