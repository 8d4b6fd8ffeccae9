/*
 * Holds the list activity rather than the dialog, so the confirmDialog field decides what gets
 * closed. Dismissing leaves that field set to the closed dialog, and a null field makes the click
 * do nothing.
 */
package app.ui.detail.listener;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.evtanix.applock.ui.activity.detail.DetailListActivity;

/**
 * Closes the list screen's close-list (move-out) dialog, if one is set at click time.
 */
public final class CloseDetailListDialogClickListener implements View.OnClickListener {
    public CloseDetailListDialogClickListener(DetailListActivity detailListActivity) {
        this.activity = detailListActivity;
    }

    public final DetailListActivity activity;

    @Override
    public final void onClick(View view) {

        DetailListActivity activity = this.activity;
        AppCompatDialog dialog = activity.confirmDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
