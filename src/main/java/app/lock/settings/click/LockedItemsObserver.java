/*
 * Replaces the adapter's items with each emitted list and redraws every row, then switches the
 * empty text and the Unlock all button on the fragment's view.
 */
package app.lock.settings.click;

import android.view.View;

import androidx.lifecycle.Observer;

import com.evtanix.applock.R;

import app.lock.state.LockItemViewState;
import app.util.ViewUtils;

import java.util.List;

/** Shows the locked apps in the Locked tab, or the empty text and no Unlock all button when none is locked. */
public final class LockedItemsObserver implements Observer<List<LockItemViewState>> {
    public final LockedAppsFragment fragment;

    public LockedItemsObserver(LockedAppsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<LockItemViewState> lockedItems) {
        fragment.adapter.items.clear();
        fragment.adapter.items.addAll(lockedItems);
        fragment.adapter.notifyDataSetChanged();
        // The adapter is refilled even when the fragment has no view yet; only the two widgets,
        // which are found through the view, are left untouched then.
        View view = fragment.getView();
        if (view == null) {
            return;
        }
        if (lockedItems.isEmpty()) {
            ViewUtils.show(view.findViewById(R.id.textEmpty));
            ViewUtils.hide(view.findViewById(R.id.btnUnlockAll));
        } else {
            ViewUtils.hide(view.findViewById(R.id.textEmpty));
            ViewUtils.show(view.findViewById(R.id.btnUnlockAll));
        }
    }
}
