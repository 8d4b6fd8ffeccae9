/*
 * Closes the rename dialog when its cancel button is tapped, leaving the group and the toolbar
 * title unchanged.
 */
package app.lock.ui.configuration.detail.listener;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AppCompatDialog;

import android.view.View;

import com.evtanix.applock.ui.activity.main.configuration.detail.DetailConfigurationActivity;

public final class CancelDialogClickListener implements View.OnClickListener {
    public final DetailConfigurationActivity activity;

    public CancelDialogClickListener(DetailConfigurationActivity detailConfigurationActivity) {
        this.activity = detailConfigurationActivity;
    }

    @Override
    public final void onClick(View view) {
        DetailConfigurationActivity detailConfigurationActivity = this.activity;
        Intrinsics.checkNotNullParameter(detailConfigurationActivity, "this$0");
        // renameDialog stays null until RenameDialogObserver builds one, so a tap before that does
        // nothing. Dismissing does not clear the field, so the dialog object is kept for the next
        // show.
        AppCompatDialog appCompatDialog = detailConfigurationActivity.renameDialog;
        if (appCompatDialog != null) {
            appCompatDialog.dismiss();
        }
    }
}
