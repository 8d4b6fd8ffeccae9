/*
 * List item state for one app: its data, a locked flag and a hasRemove flag. Equality and hashing
 * use all three fields, so changing either flag makes the state unequal to an earlier copy. Both
 * flags are mutable, so changing one while the state is in a hash-based collection changes its
 * hash.
 */
package app.lock.state;

import app.data.AppData;
import kotlin.jvm.internal.Intrinsics;

public final class AppItemViewState extends LockItemViewState {

    public final AppData appData;
    public boolean isLocked;
    public boolean hasRemove;

    // Bit 2 of mask resets isLocked to false, bit 4 resets hasRemove to false.
    public AppItemViewState(AppData appData, boolean isLocked, boolean hasRemove, int mask) {
        Intrinsics.checkNotNullParameter(appData, "appData");
        // Example: mask 6 makes both flags false whatever is passed, and mask 2 with hasRemove
        // true gives isLocked false and hasRemove true. Other mask bits have no effect.
        boolean locked = (mask & 2) != 0 ? false : isLocked;
        boolean remove = (mask & 4) != 0 ? false : hasRemove;
        this.appData = appData;
        this.isLocked = locked;
        this.hasRemove = remove;
    }

    public AppItemViewState(AppData appData, boolean isLocked, boolean hasRemove) {
        Intrinsics.checkNotNullParameter(appData, "appData");
        this.appData = appData;
        this.isLocked = isLocked;
        this.hasRemove = hasRemove;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppItemViewState)) {
            return false;
        }
        AppItemViewState appLockItemItemViewState = (AppItemViewState) other;
        if (!Intrinsics.areEqual(appData, appLockItemItemViewState.appData)) {
            return false;
        }
        if (isLocked != appLockItemItemViewState.isLocked) {
            return false;
        }
        if (hasRemove != appLockItemItemViewState.hasRemove) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: for an appData hash h with locked true and hasRemove false, the result is
        // (h*31+1)*31+0. Large values wrap on int overflow.
        return (((appData.hashCode() * 31 + (isLocked ? 1 : 0)) * 31) + (hasRemove ? 1 : 0));
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AppLockItemItemViewState(");
        sb.append("appData=");
        sb.append(appData);
        sb.append(", ");
        sb.append("isLocked=");
        sb.append(isLocked);
        sb.append(", ");
        sb.append("hasRemove=");
        sb.append(hasRemove);
        sb.append(')');
        return sb.toString();
    }

}
