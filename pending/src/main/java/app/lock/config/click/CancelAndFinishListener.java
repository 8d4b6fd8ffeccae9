package app.lock.config.click;

import android.view.View;

import c.b.c.p;

import com.evtanix.applock.ui.activity.main.configuration.edit.EditConfigurationActivity;

import i.l.b.j_2;

public final class CancelAndFinishListener implements View.OnClickListener {
    public final EditConfigurationActivity activity;

    public CancelAndFinishListener(EditConfigurationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        EditConfigurationActivity activity = this.activity;
        int constant = EditConfigurationActivity.classInitMarker;
        j_2.e(activity, "this$0");
        p dialog = activity.saveChangesDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // Finishes without saving and without setting a result. The dialog is dismissed first so
        // it is not left attached to a finishing activity.
        activity.finish();
    }

}
