/*
 * Holds the whole list: the ordered items to show and an enabled flag. The list must not be null,
 * and both fields can be reassigned later.
 */
package app.lock.state;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class LockListViewState {

    public List<? extends LockItemViewState> appDataList;
    public boolean isEnabled;

    public LockListViewState(List<? extends LockItemViewState> appDataList, boolean isEnabled) {
        Intrinsics.checkNotNullParameter(appDataList, "appDataList");
        this.appDataList = appDataList;
        this.isEnabled = isEnabled;
    }

}
