/*
 * Tells DiffUtil how two snapshots of the lock list relate: app rows are matched by package name,
 * headers by their text resource id, and any other pairing counts as different. Only isLocked is
 * compared as content for app rows, so other changes to an app's state cause no rebind. Ad rows
 * never match anything, so a list update always shows them as removed and inserted again.
 */
package app.lock.list.adapter2;

import androidx.recyclerview.widget.DiffUtil;

import app.lock.state.AppItemViewState;
import app.lock.state.HeaderViewState;
import app.lock.state.LockItemViewState;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AppLockListDiffUtil extends DiffUtil.Callback {
    public final List<LockItemViewState> newList;
    public final List<LockItemViewState> oldList;

    /**
     * The lists are cast, not copied, so they must stay unchanged while DiffUtil runs.
     */
    public AppLockListDiffUtil(List<? extends LockItemViewState> oldList, List<? extends LockItemViewState> newList) {
        Intrinsics.checkNotNullParameter(oldList, "oldList");
        Intrinsics.checkNotNullParameter(newList, "newList");
        this.oldList = (List<LockItemViewState>) oldList;
        this.newList = (List<LockItemViewState>) newList;
    }

    @Override
    public boolean areContentsTheSame(int i, int i2) {
        LockItemViewState oldItem = this.oldList.get(i);
        LockItemViewState newItem = this.newList.get(i2);
        if ((oldItem instanceof AppItemViewState) && (newItem instanceof AppItemViewState)) {
            // For example, a row for the same package going from unlocked to locked gives false,
            // so DiffUtil sends a change for that row.
            return ((AppItemViewState) oldItem).isLocked == ((AppItemViewState) newItem).isLocked;
        }
        if (!(oldItem instanceof HeaderViewState) || !(newItem instanceof HeaderViewState)) {
            return false;
        }
        return ((HeaderViewState) oldItem).headerTextResource == ((HeaderViewState) newItem).headerTextResource;
    }

    @Override
    public boolean areItemsTheSame(int i, int i2) {
        boolean z = false;
        // Out-of-range positions, for example i = 3 in a three-item old list, give false instead
        // of throwing.
        if (i >= 0 && i <= getOldListSize() - 1) {
            z = true;
        }
        if (z && i2 >= 0 && i2 <= getNewListSize() - 1) {
            LockItemViewState oldItem = this.oldList.get(i);
            LockItemViewState newItem = this.newList.get(i2);
            if ((oldItem instanceof AppItemViewState) && (newItem instanceof AppItemViewState)) {
                // Package names identify app rows, so a moved app is detected as a move rather
                // than a removal and insertion.
                return Intrinsics.areEqual(((AppItemViewState) oldItem).appData.packageName, ((AppItemViewState) newItem).appData.packageName);
            }
            // Mixed types and ad rows fall through to false here.
            if (!(oldItem instanceof HeaderViewState) || !(newItem instanceof HeaderViewState)) {
                return false;
            }
            return ((HeaderViewState) oldItem).headerTextResource == ((HeaderViewState) newItem).headerTextResource;
        }
        return false;
    }

    @Override
    public int getNewListSize() {
        return this.newList.size();
    }

    @Override
    public int getOldListSize() {
        return this.oldList.size();
    }
}
