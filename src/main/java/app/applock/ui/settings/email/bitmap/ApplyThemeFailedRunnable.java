/*
 * Runs when applying a theme fails: it closes the loading dialog if one exists, shows the
 * change-failed toast and finishes ApplyThemeActivity.
 */
package app.applock.ui.settings.email.bitmap;

import app.lock.util.ToastUtils;
import android.app.Dialog;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.main.settings.apply.ApplyThemeActivity;

public final class ApplyThemeFailedRunnable implements Runnable {

    public final ApplyThemeActivity activity;

    public ApplyThemeFailedRunnable(ApplyThemeActivity applyThemeActivity) {
        activity = applyThemeActivity;
    }

    @Override
    public final void run() {
        ApplyThemeActivity applyThemeActivity = activity;
        // Only loadingDialog is dismissed, and only when set; downloadDialog is left as it is.
        Dialog dialog = applyThemeActivity.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        ToastUtils.show(applyThemeActivity, R.string.msg_change_theme_failed, 5);
        applyThemeActivity.finish();
    }
}
