package app.lock.config.click;

import android.view.View;

import c.b.c.p;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.main.configuration.edit.EditConfigurationActivity;

import i.l.b.j_2;

public final class SaveGroupLockListener implements View.OnClickListener {
    public final EditConfigurationActivity activity;

    public SaveGroupLockListener(EditConfigurationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        EditConfigurationActivity activity = this.activity;
        int constant = EditConfigurationActivity.classInitMarker;
        j_2.e(activity, "this$0");
        // The save-changes dialog is closed before saving, whatever the outcome.
        p dialog = activity.saveChangesDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        if (activity.getViewModel().saveConfiguration()) {
            f.a.a.b_2.f(activity, R.string.msg_update_group_lock_successfully, 4);
            // -1 is Activity.RESULT_OK, so the caller learns the edit was saved. On failure the
            // screen stays open for another try.
            activity.setResult(-1);
            activity.finish();
        } else {
            f.a.a.b_2.f(activity, R.string.msg_update_group_lock_failed, 5);
        }
    }

}
