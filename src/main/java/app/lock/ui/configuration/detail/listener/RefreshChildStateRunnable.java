/*
 * Rebinds one row of the activity's list adapter; ChildLockStateCallback posts it to the UI
 * thread.
 */
package app.lock.ui.configuration.detail.listener;

import kotlin.jvm.internal.Intrinsics;

import com.evtanix.applock.ui.activity.main.configuration.detail.DetailConfigurationActivity;

public final class RefreshChildStateRunnable implements Runnable {
    public final DetailConfigurationActivity activity;
    public final int position;

    public RefreshChildStateRunnable(DetailConfigurationActivity detailConfigurationActivity, int position) {
        this.activity = detailConfigurationActivity;
        this.position = position;
    }

    @Override
    public final void run() {
        DetailConfigurationActivity detailConfigurationActivity = this.activity;
        int position = this.position;
        Intrinsics.checkNotNullParameter(detailConfigurationActivity, "this$0");
        // position is counted over all rows, headers included, so it matches the adapter's
        // positions. Only that row is redrawn, not the whole list.
        detailConfigurationActivity.adapter.notifyItemChanged(position);
    }
}
