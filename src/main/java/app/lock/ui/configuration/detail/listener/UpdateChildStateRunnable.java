/*
 * Rebinds one row of the activity's list adapter; LockStateCallback posts it to the UI thread.
 */
package app.lock.ui.configuration.detail.listener;

import kotlin.jvm.internal.Intrinsics;

import com.evtanix.applock.ui.activity.main.configuration.detail.DetailConfigurationActivity;

public final class UpdateChildStateRunnable implements Runnable {
    public final DetailConfigurationActivity activity;
    public final int position;

    public UpdateChildStateRunnable(DetailConfigurationActivity detailConfigurationActivity, int position) {
        this.activity = detailConfigurationActivity;
        this.position = position;
    }

    @Override
    public final void run() {
        DetailConfigurationActivity detailConfigurationActivity = this.activity;
        int position = this.position;
        Intrinsics.checkNotNullParameter(detailConfigurationActivity, "this$0");
        // position counts all rows, headers included, so it matches the adapter. Only this row is
        // redrawn rather than the whole list.
        detailConfigurationActivity.adapter.notifyItemChanged(position);
    }
}
