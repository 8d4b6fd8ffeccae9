/*
 * Click listener that closes the activity's usage-access dialog when it exists, leaving the
 * activity open. A null dialog makes the tap a no-op.
 */
package app.lock.config.click;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.evtanix.applock.ui.activity.main.configuration.edit.EditConfigurationActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DismissFirstDialogListener implements View.OnClickListener {
    public final EditConfigurationActivity activity;

    public DismissFirstDialogListener(EditConfigurationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        EditConfigurationActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // This is the dialog ConfirmConfigurationClickListener shows when usage access is missing.
        AppCompatDialog dialog = activity.usageAccessDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

}
