/*
 * Confirms the unlock of the system settings app from the warning dialog. It closes the dialog,
 * then passes the stored selectedItem to the shared repository's updateItem, creating the
 * repository first if it does not exist yet.
 */
package app.ui.main.fragment;

import android.content.Context;
import android.view.View;

import app.config.AppLockRepository;
import app.lock.state.AppItemViewState;

import androidx.appcompat.app.AppCompatDialog;

import kotlin.jvm.internal.Intrinsics;

public final class UnlockSettingsClickListener implements View.OnClickListener {
    public final AppLockListFragment fragment;

    public UnlockSettingsClickListener(AppLockListFragment appLockListFragment) {
        this.fragment = appLockListFragment;
    }

    @Override
    public final void onClick(View view) {
        AppLockListFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The dialog is dismissed first, so it closes even when no update follows.
        AppCompatDialog dialog = fragment.unlockDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        AppItemViewState selectedItem = fragment.selectedItem;
        // Nothing is updated when no item was stored or the stored item is no longer locked.
        // Unlike the direct toggle path, this path writes neither KEY_IS_RELOAD nor
        // KEY_LOCK_SETTING_APP.
        if (selectedItem != null && selectedItem.isLocked) {
            if (AppLockRepository.instance == null) {
                AppLockRepository.instance = new AppLockRepository(null);
            }
            AppLockRepository repository = AppLockRepository.instance;
            if (repository != null) {
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                repository.updateItem(context, selectedItem);
            }
        }
    }
}
