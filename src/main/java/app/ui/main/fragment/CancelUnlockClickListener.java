/*
 * Closes the unlock settings warning dialog without changing anything, so the system settings item
 * stays locked and selectedItem is left as it was. A null dialog is skipped.
 */
package app.ui.main.fragment;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import kotlin.jvm.internal.Intrinsics;

public final class CancelUnlockClickListener implements View.OnClickListener {
    public final AppLockListFragment fragment;

    public CancelUnlockClickListener(AppLockListFragment appLockListFragment) {
        this.fragment = appLockListFragment;
    }

    @Override
    public final void onClick(View view) {
        AppLockListFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        AppCompatDialog dialog = fragment.unlockDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
