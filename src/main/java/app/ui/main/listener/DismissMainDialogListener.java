/*
 * Skip button handler for the main screen's intruder dialog built by IntruderDialogObserver. It
 * only dismisses storageDialog, and a null field makes the click a no-op. Unlike the check button,
 * it leaves KEY_SHOW_INTRUDER_DIALOG unchanged.
 */
package app.ui.main.listener;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.evtanix.applock.ui.activity.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DismissMainDialogListener implements View.OnClickListener {

    public final MainActivity activity;

    public DismissMainDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AppCompatDialog deleteDialog = activity.storageDialog;
        if (deleteDialog != null) {
            deleteDialog.dismiss();
        }
    }
}
