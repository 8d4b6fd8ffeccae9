package app.lock.ui.configuration.detail.listener;

import android.view.View;

import com.evtanix.applock.ui.activity.main.configuration.detail.DetailConfigurationActivity;

/**
 * Closes the message dialog only. renameDialog and progressDialog are left as they are, and a null
 * messageDialog makes the tap do nothing.
 */
public final class DismissDialogClickListener implements View.OnClickListener {
    public final DetailConfigurationActivity activity;

    public DismissDialogClickListener(DetailConfigurationActivity detailConfigurationActivity) {
        this.activity = detailConfigurationActivity;
    }

    @Override
    public final void onClick(View view) {
        DetailConfigurationActivity detailConfigurationActivity = this.activity;
        i.l.b.j_2.e(detailConfigurationActivity, "this$0");
        c.b.c.p appCompatDialog = detailConfigurationActivity.messageDialog;
        if (appCompatDialog != null) {
            appCompatDialog.dismiss();
        }
    }
}
