/*
 * Confirms the settings-app warning. It dismisses the dialog, then passes the item held in
 * pendingSettingsItem to the repository's updateItem along with the fragment's context.
 */
package app.lock.settings.click;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import app.config.AppLockRepository;
import app.lock.state.AppItemViewState;

public final class UnlockSettingsListener implements View.OnClickListener {
    public final LockedAppsFragment fragment;

    @Override
    public final void onClick(View view) {
        LockedAppsFragment lockedAppsFragment = this.fragment;
        AppCompatDialog alertDialog = lockedAppsFragment.unlockSettingsDialog;
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        AppItemViewState appItemViewState = lockedAppsFragment.pendingSettingsItem;
        // A null pending item, or one whose isLocked is now false, makes this a plain dismiss. In
        // every case pendingSettingsItem is left set after the click.
        if (appItemViewState != null && appItemViewState.isLocked) {
            if (AppLockRepository.instance == null) {
                AppLockRepository.instance = new AppLockRepository(null);
            }
            AppLockRepository appLockRepository = AppLockRepository.instance;
            if (appLockRepository != null) {
                Context context = lockedAppsFragment.requireContext();
                appLockRepository.updateItem(context, appItemViewState);
            }
        }
    }

    public UnlockSettingsListener(LockedAppsFragment lockedAppsFragment) {
        this.fragment = lockedAppsFragment;
    }
}
