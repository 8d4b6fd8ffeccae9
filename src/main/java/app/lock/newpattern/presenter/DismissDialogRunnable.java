/*
 * Dismisses the activity's loadingDialog if one is set. PatternImageLoader posts it through
 * runOnUiThread when a cached type 2 theme already has a selected or unselected path.
 */
package app.lock.newpattern.presenter;

import android.app.Dialog;

import com.evtanix.applock.ui.activity.password.newpattern.CreateNewPatternActivity;

public final class DismissDialogRunnable implements Runnable {
	public final CreateNewPatternActivity activity;

	public DismissDialogRunnable(CreateNewPatternActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		CreateNewPatternActivity activity = this.activity;
		Dialog dialog = activity.loadingDialog;
		if (dialog != null) {
			dialog.dismiss();
		}
	}
}
