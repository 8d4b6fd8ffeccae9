/*
 * Runs DiffUtil.calculateDiff between the adapter's current rows and a new list and emits the
 * result through a Single, so the calculation can be done on whatever scheduler the Single is
 * subscribed on. Applying the result is left to DiffResultConsumer, which should be given the same
 * new list so that the adapter's contents match the diff.
 */
package app.lock.list.adapter2;

import androidx.recyclerview.widget.DiffUtil;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Computes the diff between the adapter's current list and the new one.
 */
public final class DiffCalculator implements SingleOnSubscribe {
    public final AppLockAdapter adapter;
    /**
     * The target rows; they become the new list in the diff.
     */
    public final List itemViewStateList;

    public DiffCalculator(AppLockAdapter appLockAdapter, List list) {
        this.adapter = appLockAdapter;
        this.itemViewStateList = list;
    }

    @Override
    public final void subscribe(SingleEmitter singleEmitter) {
        AppLockAdapter appLockAdapter = this.adapter;
        List list = this.itemViewStateList;
        Intrinsics.checkNotNullParameter(appLockAdapter, "this$0");
        Intrinsics.checkNotNullParameter(list, "$itemViewStateList");
        Intrinsics.checkNotNullParameter(singleEmitter, "it");
        // Reads the adapter's live list as the old side, so that list must not be replaced until
        // this finishes; the single-argument calculateDiff also detects moves.
        DiffUtil.DiffResult calculateDiff = DiffUtil.calculateDiff(new AppLockListDiffUtil(appLockAdapter.mItemViewStateList, list));
        Intrinsics.checkNotNullExpressionValue(calculateDiff, "calculateDiff(AppLockListDiffUtil(mItemViewStateList, itemViewStateList))");
        singleEmitter.onSuccess(calculateDiff);
    }
}
