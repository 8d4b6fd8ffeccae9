/*
 * Dismisses the detail activity's secondaryDialog, looked up when the click happens. A null field
 * means there is nothing to close, so the click is ignored.
 */
package app.ui.detail.listener;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.evtanix.applock.ui.activity.detail.DetailActivity;

public final class SecondaryDialogDismissListener implements View.OnClickListener {
    public SecondaryDialogDismissListener(DetailActivity detailActivity) {
        this.activity = detailActivity;
    }

    public final DetailActivity activity;

    @Override
    public final void onClick(View view) {
        DetailActivity activity = this.activity;
        AppCompatDialog secondaryDialog = activity.secondaryDialog;
        if (secondaryDialog != null) {
            secondaryDialog.dismiss();
        }
    }
}
