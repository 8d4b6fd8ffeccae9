/*
 * Refreshes a list row on the UI thread whenever its lock state changes.
 */
package app.lock.ui.configuration.detail.listener;

import app.lock.core.callback.ItemLockListener;
import com.evtanix.applock.ui.activity.main.configuration.detail.DetailConfigurationActivity;

public final class LockStateCallback implements ItemLockListener {
    public final DetailConfigurationActivity activity;

    public LockStateCallback(DetailConfigurationActivity detailConfigurationActivity) {
        this.activity = detailConfigurationActivity;
    }

    @Override
    public void onLockChanged(boolean locked, int position) {
        DetailConfigurationActivity detailConfigurationActivity = this.activity;
        // Only position is forwarded and locked is ignored. In the add and remove functions, the
        // row's isLocked is already set before this is called.
        detailConfigurationActivity.runOnUiThread(new UpdateChildStateRunnable(detailConfigurationActivity, position));
    }
}
