/*
 * Dismisses the detail activity's dialog field, read at click time; if nothing is assigned the
 * click does nothing. DeleteFileClickListener also closes this same field before it deletes.
 */
package app.ui.detail.listener;

import androidx.appcompat.app.AppCompatDialog;

import android.view.View;

import com.evtanix.applock.ui.activity.detail.DetailActivity;

public final class DismissDialogClickListener implements View.OnClickListener {
    public DismissDialogClickListener(DetailActivity detailActivity) {
        this.activity = detailActivity;
    }

    public final DetailActivity activity;

    @Override
    public final void onClick(View view) {
        DetailActivity activity = this.activity;
        AppCompatDialog dialog = activity.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
