/*
 * Click handler that closes the validation screen's dialog. It reads the activity's dialog field
 * at click time, so it acts on whichever dialog the activity holds when tapped.
 */
package app.superpassword.validate.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.evtanix.applock.ui.activity.main.settings.superpassword.validate.SuperPasswordValidateActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogListener implements View.OnClickListener {
    public final SuperPasswordValidateActivity activity;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AppCompatDialog dialog = activity.dialog;
        // A null field means no dialog has been set, and the tap does nothing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public DismissDialogListener(SuperPasswordValidateActivity activity) {
        this.activity = activity;
    }
}
