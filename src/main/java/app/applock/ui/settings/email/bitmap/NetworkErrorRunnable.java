/*
 * Shows the check-network toast on the given activity when run, for example when posted to the UI
 * thread.
 */
package app.applock.ui.settings.email.bitmap;

import app.lock.util.ToastUtils;
import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.main.settings.apply.ApplyThemeActivity;

public final class NetworkErrorRunnable implements Runnable {

    /**
     * This activity is the toast's context and is held as long as the runnable is.
     */
    public final ApplyThemeActivity activity;

    public NetworkErrorRunnable(ApplyThemeActivity applyThemeActivity) {
        this.activity = applyThemeActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ApplyThemeActivity applyThemeActivity = this.activity;
        ToastUtils.show(applyThemeActivity, R.string.check_network_connection, 5);
    }
}
