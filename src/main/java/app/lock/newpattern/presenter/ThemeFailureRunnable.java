/*
 * Runs when a theme can't be applied. It dismisses the loadingDialog if one is set, shows the
 * msg_change_theme_failed toast and finishes the activity. PatternImageLoader posts it from
 * onCannotLoad and from the type 3 branch.
 */
package app.lock.newpattern.presenter;

import android.app.Dialog;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.password.newpattern.CreateNewPatternActivity;

import app.lock.util.ToastUtils;

public final class ThemeFailureRunnable implements Runnable {
	public final CreateNewPatternActivity activity;

	public ThemeFailureRunnable(CreateNewPatternActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		CreateNewPatternActivity activity = this.activity;
		Dialog loadingDialog = activity.loadingDialog;
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
		ToastUtils.show(activity, R.string.msg_change_theme_failed, 5);
		activity.finish();
	}
}
