/*
 * Error path of the diff-based update: if the diff fails, the adapter still gets the new list.
 */
package app.lock.list.adapter;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class ItemListErrorHandler implements Consumer {
    public final AppLockListAdapter owner;
    public final List itemViewStateList;

    public ItemListErrorHandler(AppLockListAdapter owner, List itemViewStateList) {
        this.owner = owner;
        this.itemViewStateList = itemViewStateList;
    }

    @Override
    public final void accept(Object value) {
        AppLockListAdapter owner = this.owner;
        List itemViewStateList = this.itemViewStateList;
        // The error itself is not used. Recovery is a full replace followed by
        // notifyDataSetChanged, which needs no diff.
        Throwable throwable = (Throwable) value;
        owner.getItems().clear();
        owner.getItems().addAll(itemViewStateList);
        owner.notifyDataSetChanged();
    }

}
