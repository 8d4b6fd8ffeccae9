/*
 * Dismisses the fragment's unlock-all dialog when its cancel button is clicked and changes no lock
 * state. The dialog field is read at click time, so a null field is simply skipped.
 */
package app.lock.settings.click;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

public final class CancelUnlockListener implements View.OnClickListener {
    public final LockedAppsFragment fragment;

    @Override
    public final void onClick(View view) {
        LockedAppsFragment lockedAppsFragment = this.fragment;
        AppCompatDialog alertDialog = lockedAppsFragment.unlockAllDialog;
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    public CancelUnlockListener(LockedAppsFragment lockedAppsFragment) {
        this.fragment = lockedAppsFragment;
    }
}
