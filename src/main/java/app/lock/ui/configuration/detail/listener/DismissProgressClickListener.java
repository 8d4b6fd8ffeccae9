/*
 * Closes the progress dialog when its view is tapped.
 */
package app.lock.ui.configuration.detail.listener;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AppCompatDialog;

import android.view.View;

import com.evtanix.applock.ui.activity.main.configuration.detail.DetailConfigurationActivity;

public final class DismissProgressClickListener implements View.OnClickListener {
    public final DetailConfigurationActivity activity;

    public DismissProgressClickListener(DetailConfigurationActivity detailConfigurationActivity) {
        this.activity = detailConfigurationActivity;
    }

    @Override
    public final void onClick(View view) {
        DetailConfigurationActivity detailConfigurationActivity = this.activity;
        Intrinsics.checkNotNullParameter(detailConfigurationActivity, "this$0");
        // progressDialog may be null when no progress dialog was built, and then the tap does
        // nothing. The rename and usage-access dialogs are not touched.
        AppCompatDialog appCompatDialog = detailConfigurationActivity.progressDialog;
        if (appCompatDialog != null) {
            appCompatDialog.dismiss();
        }
    }
}
