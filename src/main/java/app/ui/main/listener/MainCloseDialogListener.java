/*
 * Close button handler for the main screen's overlap dialog. It only dismisses
 * activity.overlapDialog, and does nothing when that field is null. No preference or screen state
 * changes.
 */
package app.ui.main.listener;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.evtanix.applock.ui.activity.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MainCloseDialogListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainCloseDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AppCompatDialog overlapDialog = activity.overlapDialog;
        if (overlapDialog != null) {
            overlapDialog.dismiss();
        }
    }
}
