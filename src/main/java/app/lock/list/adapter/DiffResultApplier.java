/*
 * Applies a DiffUtil result from DiffCalculator to its adapter.
 */
package app.lock.list.adapter;

import androidx.recyclerview.widget.DiffUtil;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Applies the calculated diff result to the adapter.
 */
public final class DiffResultApplier implements Consumer {

    public final AppLockListAdapter owner;
    public final List itemViewStateList;

    public DiffResultApplier(AppLockListAdapter owner, List itemViewStateList) {
        this.owner = owner;
        this.itemViewStateList = itemViewStateList;
    }

    @Override
    public final void accept(Object result) {
        AppLockListAdapter owner = this.owner;
        List itemViewStateList = this.itemViewStateList;
        DiffUtil.DiffResult diffResult = (DiffUtil.DiffResult) result;
        // The items are replaced before dispatching, so the adapter already holds the new rows
        // when the notifications arrive. The diff must have been calculated against the items held
        // until now.
        owner.getItems().clear();
        owner.getItems().addAll(itemViewStateList);
        diffResult.dispatchUpdatesTo(owner);
    }

}
