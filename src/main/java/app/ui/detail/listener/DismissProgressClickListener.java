/*
 * Dismisses the detail activity's progressDialog, read at click time, so a click made before the
 * dialog exists is ignored. ShareClickListener closes the same field before it shares.
 */
package app.ui.detail.listener;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.evtanix.applock.ui.activity.detail.DetailActivity;

public final class DismissProgressClickListener implements View.OnClickListener {
    public DismissProgressClickListener(DetailActivity detailActivity) {
        this.activity = detailActivity;
    }

    public final DetailActivity activity;

    @Override
    public final void onClick(View view) {
        DetailActivity activity = this.activity;
        AppCompatDialog progressDialog = activity.progressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
