package app.lock.ui.configuration.detail.listener;

import com.evtanix.applock.ui.activity.main.configuration.detail.DetailConfigurationActivity;

/**
 * Posted by ChildLockStateCallback through runOnUiThread. It makes the same adapter call as
 * UpdateChildStateRunnable for the row index it was given, headers counted.
 */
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
        i.l.b.j_2.e(detailConfigurationActivity, "this$0");
        detailConfigurationActivity.adapter.a_4.d(position, 1, (Object) null);
    }
}
