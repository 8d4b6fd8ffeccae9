/*
 * Keeps only a reference to the list activity, so the deleteItemDialog field decides which dialog
 * closes. Dismissing does not clear that field, which keeps pointing at the closed dialog until
 * the activity reassigns it.
 */
package app.ui.detail.listener;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.evtanix.applock.ui.activity.detail.DetailListActivity;

/**
 * Closes the list screen's close (delete) dialog, if one is set at click time.
 */
public final class CloseDetailDialogClickListener implements View.OnClickListener {
    public CloseDetailDialogClickListener(DetailListActivity detailListActivity) {
        this.activity = detailListActivity;
    }

    public final DetailListActivity activity;

    @Override
    public final void onClick(View view) {
        DetailListActivity activity = this.activity;
        AppCompatDialog closeDialog = activity.deleteItemDialog;
        if (closeDialog != null) {
            closeDialog.dismiss();
        }
    }
}
