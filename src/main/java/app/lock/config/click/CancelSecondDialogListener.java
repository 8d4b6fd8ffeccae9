/*
 * Click listener that only closes the activity's overlay dialog, if it has been created. The
 * activity stays open and nothing is saved.
 */
package app.lock.config.click;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.evtanix.applock.ui.activity.main.configuration.edit.EditConfigurationActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CancelSecondDialogListener implements View.OnClickListener {
    public final EditConfigurationActivity activity;

    public CancelSecondDialogListener(EditConfigurationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        EditConfigurationActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AppCompatDialog secondDialog = activity.overlayDialog;
        // A null field means the dialog was never built, so the tap does nothing.
        if (secondDialog != null) {
            secondDialog.dismiss();
        }
    }

}
