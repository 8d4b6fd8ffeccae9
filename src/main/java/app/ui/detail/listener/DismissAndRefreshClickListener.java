/*
 * Closes the list activity's dismissDialog when one is set and then calls refresh(). The refresh
 * sits outside the null check, so every click ends in a refresh even when no dialog exists.
 */
package app.ui.detail.listener;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.evtanix.applock.ui.activity.detail.DetailListActivity;

public final class DismissAndRefreshClickListener implements View.OnClickListener {
    public DismissAndRefreshClickListener(DetailListActivity detailListActivity) {
        this.activity = detailListActivity;
    }

    public final DetailListActivity activity;

    @Override
    public final void onClick(View view) {
        DetailListActivity activity = this.activity;
        AppCompatDialog dismissDialog = activity.dismissDialog;
        if (dismissDialog != null) {
            dismissDialog.dismiss();
        }
        activity.refresh();
    }
}
