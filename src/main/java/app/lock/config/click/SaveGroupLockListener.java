/*
 * Click listener that closes the save-changes dialog and saves the configuration. On success it
 * shows a confirmation toast, sets the result and finishes. On failure it shows an error toast and
 * keeps the activity open for another try.
 */
package app.lock.config.click;

import app.lock.util.ToastUtils;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.main.configuration.edit.EditConfigurationActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SaveGroupLockListener implements View.OnClickListener {
    public final EditConfigurationActivity activity;

    public SaveGroupLockListener(EditConfigurationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        EditConfigurationActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AppCompatDialog dialog = activity.saveChangesDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        if (activity.getViewModel().saveConfiguration()) {
            ToastUtils.show(activity, R.string.msg_update_group_lock_successfully, 4);
            // -1 is Activity.RESULT_OK, which the caller that started this screen for result
            // receives.
            activity.setResult(-1);
            activity.finish();
        } else {
            ToastUtils.show(activity, R.string.msg_update_group_lock_failed, 5);
        }
    }

}
