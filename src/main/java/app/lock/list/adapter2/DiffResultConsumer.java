/*
 * Success path after DiffCalculator: takes the emitted DiffResult, puts the new rows into
 * AppLockAdapter and then sends the matching item-level notifications.
 */
package app.lock.list.adapter2;

import androidx.recyclerview.widget.DiffUtil;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DiffResultConsumer implements Consumer {
    public final AppLockAdapter adapter;
    public final List itemViewStateList;

    @Override
    public final void accept(Object obj) {
        AppLockAdapter appLockAdapter = this.adapter;
        List list = this.itemViewStateList;
        DiffUtil.DiffResult diffResult = (DiffUtil.DiffResult) obj;
        Intrinsics.checkNotNullParameter(appLockAdapter, "this$0");
        Intrinsics.checkNotNullParameter(list, "$itemViewStateList");
        // The contents are swapped before dispatching because the insert, remove and change calls
        // make RecyclerView read getItemCount and bind rows from the new list.
        appLockAdapter.mItemViewStateList.clear();
        appLockAdapter.mItemViewStateList.addAll(list);
        // Sends only the changes that the diff found, so unchanged rows keep their views.
        diffResult.dispatchUpdatesTo(appLockAdapter);
    }

    public DiffResultConsumer(AppLockAdapter appLockAdapter, List list) {
        this.adapter = appLockAdapter;
        this.itemViewStateList = list;
    }
}
