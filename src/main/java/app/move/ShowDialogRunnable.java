/*
 * Runnable posted when a move completes. It shows the activity's dialog if one exists, then passes
 * the activity and dialog to ViewUtils.setupDialog, even when the dialog is null.
 */
package app.move;

import android.app.Dialog;

import com.evtanix.applock.ui.activity.move.MoveActivity;

import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ShowDialogRunnable implements Runnable {
    public final MoveActivity activity;

    public ShowDialogRunnable(MoveActivity moveActivity) {
        this.activity = moveActivity;
    }

    @Override
    public final void run() {
        MoveActivity moveActivity = this.activity;
        Intrinsics.checkNotNullParameter(moveActivity, "this$0");
        Dialog dialog = moveActivity.dialog;
        if (dialog != null) {
            dialog.show();
        }
        ViewUtils.setupDialog(moveActivity, moveActivity.dialog);
    }
}
