/*
 * Drops every app item with the given package from the repository's items, then republishes both
 * the item list and the apps that are still locked.
 */
package app.config;

import android.text.TextUtils;

import app.lock.state.AppItemViewState;
import app.lock.state.LockItemViewState;
import app.lock.state.LockListViewState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.ListIterator;

public final class RemoveConfigAction extends Lambda implements Function0 {
    public final AppLockRepository presenter;
    public final String packageName;

    public RemoveConfigAction(AppLockRepository presenter, String packageName) {
        super(0);
        this.presenter = presenter;
        this.packageName = packageName;
    }

    @Override
    public Object invoke() {
        ArrayList list = new ArrayList();
        // Removing through the ListIterator edits presenter.items while walking it, without a
        // ConcurrentModificationException. Non-app items such as headers stay in place.
        ListIterator<LockItemViewState> listIterator = presenter.items.listIterator();
        while (listIterator.hasNext()) {
            LockItemViewState item = listIterator.next();
            if (item instanceof AppItemViewState) {
                AppItemViewState appItem = (AppItemViewState) item;
                // The removed package is never added to the new locked list, even if it was
                // locked.
                if (TextUtils.equals(appItem.appData.getPackageName(), packageName)) {
                    listIterator.remove();
                } else if (appItem.isLocked) {
                    list.add(item);
                }
            }
        }
        AppLockRepository presenter = this.presenter;
        // Posts the same items list object that was just edited, with the flag set to true.
        LockListViewState lockListViewState = new LockListViewState(presenter.items, true);
        presenter.itemsState.postValue(lockListViewState);
        this.presenter.lockedItems.postValue(list);
        return Unit.INSTANCE;
    }
}
