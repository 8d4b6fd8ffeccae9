/*
 * Handles the confirm button of the unlock-all dialog. It dismisses the dialog first, then gets
 * the shared repository, creating it with a null argument if absent. Finally it hands a
 * RefreshConfigAction built from the repository and the fragment's context to ViewUtils.execute.
 */
package app.lock.settings.click;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import app.config.AppLockRepository;
import app.config.RefreshConfigAction;
import app.util.ViewUtils;

public final class UnlockAllListener implements View.OnClickListener {
    public final LockedAppsFragment fragment;

    @Override
    public final void onClick(View view) {
        LockedAppsFragment lockedAppsFragment = this.fragment;
        AppCompatDialog alertDialog = lockedAppsFragment.unlockAllDialog;
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        if (AppLockRepository.instance == null) {
            AppLockRepository.instance = new AppLockRepository(null);
        }
        AppLockRepository appLockRepository = AppLockRepository.instance;
        if (appLockRepository != null) {
            // requireContext() throws if the fragment is no longer attached when the click
            // arrives.
            Context context = lockedAppsFragment.requireContext();
            ViewUtils.execute(new RefreshConfigAction(appLockRepository, context));
        }
    }

    public UnlockAllListener(LockedAppsFragment lockedAppsFragment) {
        this.fragment = lockedAppsFragment;
    }
}
