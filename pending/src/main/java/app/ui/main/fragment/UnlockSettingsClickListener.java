package app.ui.main.fragment;

import android.content.Context;
import android.view.View;

import app.config.AppLockRepository;
import app.lock.state.AppItemViewState;

import c.b.c.p;

import i.l.b.j_2;

/**
 * Confirm handler of the unlock-settings dialog. It closes the dialog, then passes the selected
 * item to the repository only when that item is still locked.
 */
public final class UnlockSettingsClickListener implements View.OnClickListener {
    public final AppLockListFragment fragment;

    public UnlockSettingsClickListener(AppLockListFragment appLockListFragment) {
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
        AppItemViewState selectedItem = fragment.selectedItem;
        if (selectedItem != null && selectedItem.isLocked) {
            // The repository is created on first use here too, so this click does not depend on
            // other code having built it.
            if (AppLockRepository.instance == null) {
                AppLockRepository.instance = new AppLockRepository(null);
            }
            AppLockRepository repository = AppLockRepository.instance;
            if (repository != null) {
                Context context = fragment.f0();
                j_2.d(context, "requireContext()");
                repository.updateItem(context, selectedItem);
            }
        }
    }
}
