/*
 * Reacts to a row's lock change by refreshing that row on the UI thread.
 */
package app.lock.ui.configuration.detail.listener;

import app.lock.core.callback.ItemLockListener;
import com.evtanix.applock.ui.activity.main.configuration.detail.DetailConfigurationActivity;

public final class ChildLockStateCallback implements ItemLockListener {
    public final DetailConfigurationActivity activity;

    public ChildLockStateCallback(DetailConfigurationActivity detailConfigurationActivity) {
        this.activity = detailConfigurationActivity;
    }

    @Override
    public void onLockChanged(boolean locked, int position) {
        DetailConfigurationActivity detailConfigurationActivity = this.activity;
        // The locked flag is not used; only the position is passed on. runOnUiThread runs the
        // refresh at once when already on the UI thread, and otherwise queues it.
        detailConfigurationActivity.runOnUiThread(new RefreshChildStateRunnable(detailConfigurationActivity, position));
    }
}
