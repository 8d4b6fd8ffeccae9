package app.lock.ui.configuration.detail.listener;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.evtanix.applock.ui.activity.main.configuration.detail.DetailConfigurationActivity;

/**
 * Closes the message dialog (usage access) only. renameDialog and progressDialog are left as they
 * are, and a null dialog makes the tap do nothing.
 */
public final class DismissDialogClickListener implements View.OnClickListener {
    public final DetailConfigurationActivity activity;

    public DismissDialogClickListener(DetailConfigurationActivity detailConfigurationActivity) {
        this.activity = detailConfigurationActivity;
    }

    @Override
    public final void onClick(View view) {
        DetailConfigurationActivity detailConfigurationActivity = this.activity;
        AppCompatDialog appCompatDialog = detailConfigurationActivity.usageAccessDialog;
        if (appCompatDialog != null) {
            appCompatDialog.dismiss();
        }
    }
}
