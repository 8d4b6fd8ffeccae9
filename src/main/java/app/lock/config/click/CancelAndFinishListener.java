/*
 * Click listener for leaving without saving: it closes the save-changes dialog if one exists, then
 * finishes the edit configuration activity.
 */
package app.lock.config.click;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.evtanix.applock.ui.activity.main.configuration.edit.EditConfigurationActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CancelAndFinishListener implements View.OnClickListener {
    public final EditConfigurationActivity activity;

    public CancelAndFinishListener(EditConfigurationActivity activity) {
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
        // The dialog is dismissed before finish so it does not outlive the activity's window.
        activity.finish();
    }

}
