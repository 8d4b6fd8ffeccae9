/*
 * Dismisses the settings-unlock warning dialog when its btnLockUnlockSettings button is clicked.
 * The pending settings item and its lock state are left untouched, and a null dialog field is
 * skipped.
 */
package app.lock.settings.click;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

public final class LockSettingsListener implements View.OnClickListener {
    public final LockedAppsFragment fragment;

    @Override
    public final void onClick(View view) {
        LockedAppsFragment lockedAppsFragment = this.fragment;
        AppCompatDialog alertDialog = lockedAppsFragment.unlockSettingsDialog;
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    public LockSettingsListener(LockedAppsFragment lockedAppsFragment) {
        this.fragment = lockedAppsFragment;
    }
}
