/*
 * First half of a diff-based update for AppLockListAdapter: when subscribed, it compares the
 * adapter's current items with the new list and emits the DiffUtil result. DiffResultApplier and
 * ItemListErrorHandler take the same adapter and list.
 */
package app.lock.list.adapter;

import androidx.recyclerview.widget.DiffUtil;

import app.lock.list.adapter2.AppLockListDiffUtil;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.List;

/**
 * Calculates the diff between the current and the new item list.
 */
public final class DiffCalculator implements SingleOnSubscribe {
    public final AppLockListAdapter owner;
    public final List itemViewStateList;

    public DiffCalculator(AppLockListAdapter owner, List itemViewStateList) {
        this.owner = owner;
        this.itemViewStateList = itemViewStateList;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        AppLockListAdapter owner = this.owner;
        List itemViewStateList = this.itemViewStateList;
        // Runs on whichever thread subscribes, so the calculation can be moved off the main
        // thread.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new AppLockListDiffUtil(owner.getItems(), itemViewStateList));
        emitter.onSuccess(diffResult);
    }

}
