/*
 * Click handler that dismisses SelectedActivity's main dialog, the same one LockClickListener
 * shows and MoveFilesListener dismisses before moving files.
 */
package app.ui.selected;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.evtanix.applock.ui.activity.selected.SelectedActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogListener implements View.OnClickListener {
    public final SelectedActivity activity;

    @Override
    public final void onClick(View view) {
        SelectedActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AppCompatDialog dialog = activity.dialog;
        // Nothing happens when the dialog field is null.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public DismissDialogListener(SelectedActivity activity) {
        this.activity = activity;
    }
}
