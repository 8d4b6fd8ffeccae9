package app.lock.ui.configuration.detail.listener;

import android.view.View;

import com.evtanix.applock.ui.activity.main.configuration.detail.DetailConfigurationActivity;

/**
 * Closes the progress dialog only. The rename and message dialogs are left as they are, and a null
 * progressDialog makes the tap do nothing.
 */
public final class DismissProgressClickListener implements View.OnClickListener {
    public final DetailConfigurationActivity activity;

    public DismissProgressClickListener(DetailConfigurationActivity detailConfigurationActivity) {
        this.activity = detailConfigurationActivity;
    }

    @Override
    public final void onClick(View view) {
        DetailConfigurationActivity detailConfigurationActivity = this.activity;
        i.l.b.j_2.e(detailConfigurationActivity, "this$0");
        c.b.c.p appCompatDialog = detailConfigurationActivity.progressDialog;
        if (appCompatDialog != null) {
            appCompatDialog.dismiss();
        }
    }
}
