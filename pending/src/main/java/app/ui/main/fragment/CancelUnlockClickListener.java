package app.ui.main.fragment;

import android.view.View;

import c.b.c.p;

import i.l.b.j_2;

/**
 * Handler bound to btnLockUnlockSettings. It only closes the dialog, leaving the selected item's
 * lock state unchanged.
 */
public final class CancelUnlockClickListener implements View.OnClickListener {
    public final AppLockListFragment fragment;

    public CancelUnlockClickListener(AppLockListFragment appLockListFragment) {
        this.fragment = appLockListFragment;
    }

    @Override
    public final void onClick(View view) {
        AppLockListFragment fragment = this.fragment;
        j_2.e(fragment, "this$0");
        p dialog = fragment.unlockDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
