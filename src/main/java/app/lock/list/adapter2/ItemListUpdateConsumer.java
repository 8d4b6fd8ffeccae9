/*
 * Fallback used when the diff calculation fails: the new rows are still applied, just without the
 * item-level update.
 */
package app.lock.list.adapter2;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Error path of the diff calculation: replaces the list and refreshes the whole adapter.
 */
public final class ItemListUpdateConsumer implements Consumer {
    public final AppLockAdapter adapter;
    public final List itemViewStateList;

    @Override
    public final void accept(Object obj) {
        AppLockAdapter appLockAdapter = this.adapter;
        List list = this.itemViewStateList;
        // The error itself is not used; any failure leads to the same full refresh.
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(appLockAdapter, "this$0");
        Intrinsics.checkNotNullParameter(list, "$itemViewStateList");
        appLockAdapter.mItemViewStateList.clear();
        appLockAdapter.mItemViewStateList.addAll(list);
        // Rebinds every visible row with no item animations, which needs no diff result.
        appLockAdapter.notifyDataSetChanged();
    }

    public ItemListUpdateConsumer(AppLockAdapter appLockAdapter, List list) {
        this.adapter = appLockAdapter;
        this.itemViewStateList = list;
    }
}
