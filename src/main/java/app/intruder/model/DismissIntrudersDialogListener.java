/*
 * Click handler that closes the activity's delete dialog. It reads the dialog field on each click
 * rather than at construction, so the listener can be attached before the dialog exists.
 */
package app.intruder.model;

import androidx.appcompat.app.AppCompatDialog;

import android.view.View;

import com.evtanix.applock.ui.activity.intruders.IntrudersPhotosActivity;

public final class DismissIntrudersDialogListener implements View.OnClickListener {
    public final IntrudersPhotosActivity activity;

    public DismissIntrudersDialogListener(IntrudersPhotosActivity intrudersPhotosActivity) {
        this.activity = intrudersPhotosActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        IntrudersPhotosActivity activity = this.activity;
        AppCompatDialog deleteDialog = activity.deleteDialog;
        // The field is still null if the dialog was never created, and then the click does
        // nothing.
        if (deleteDialog != null) {
            deleteDialog.dismiss();
        }
    }
}
