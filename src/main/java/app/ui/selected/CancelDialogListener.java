/*
 * Click handler that dismisses SelectedActivity's permission dialog without opening any settings
 * screen.
 */
package app.ui.selected;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.evtanix.applock.ui.activity.selected.SelectedActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CancelDialogListener implements View.OnClickListener {
    public final SelectedActivity activity;

    @Override
    public final void onClick(View view1) {
        SelectedActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The dialog field may be null, and the tap then does nothing.
        AppCompatDialog dialog = activity.permissionDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public CancelDialogListener(SelectedActivity activity) {
        this.activity = activity;
    }
}
