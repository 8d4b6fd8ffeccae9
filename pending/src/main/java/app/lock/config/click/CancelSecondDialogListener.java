package app.lock.config.click;

import android.view.View;

import c.b.c.p;

import com.evtanix.applock.ui.activity.main.configuration.edit.EditConfigurationActivity;

import i.l.b.j_2;

public final class CancelSecondDialogListener implements View.OnClickListener {
    public final EditConfigurationActivity activity;

    public CancelSecondDialogListener(EditConfigurationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        EditConfigurationActivity activity = this.activity;
        int constant = EditConfigurationActivity.classInitMarker;
        j_2.e(activity, "this$0");
        // Only the overlay dialog is closed and the screen stays open. The field may still be null
        // if the dialog was never created.
        p secondDialog = activity.overlayDialog;
        if (secondDialog != null) {
            secondDialog.dismiss();
        }
    }

}
