package app.lock.config.click;

import android.view.View;

import c.b.c.p;

import com.evtanix.applock.ui.activity.main.configuration.edit.EditConfigurationActivity;

import i.l.b.j_2;

public final class DismissFirstDialogListener implements View.OnClickListener {
    public final EditConfigurationActivity activity;

    public DismissFirstDialogListener(EditConfigurationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        EditConfigurationActivity activity = this.activity;
        int constant = EditConfigurationActivity.classInitMarker;
        j_2.e(activity, "this$0");
        // Closes only the usage access dialog and leaves the screen open. The field may be null
        // when the dialog was never created.
        p dialog = activity.usageAccessDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

}
