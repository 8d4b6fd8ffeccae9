package app.lock.list.adapter;

import c.s.c.k_2;

import app.locker.core.ui.shared.diff.AppLockListDiffUtil;

import g.a.o;
import g.a.q;

import i.l.b.j_2;

import java.util.List;

/**
 * Calculates the diff between the current and the new item list.
 */
public final class DiffCalculator implements q {
    public final AppLockListAdapter owner;
    public final List itemViewStateList;

    public DiffCalculator(AppLockListAdapter owner, List itemViewStateList) {
        this.owner = owner;
        this.itemViewStateList = itemViewStateList;
    }

    @Override
    public final void a(o emitter) {
        AppLockListAdapter owner = this.owner;
        List itemViewStateList = this.itemViewStateList;
        j_2.e(owner, "this$0");
        j_2.e(itemViewStateList, "$itemViewStateList");
        j_2.e(emitter, "it");
        // The adapter's current list goes first and the new list second. The adapter's list must
        // still hold the old items here, since DiffResultApplier replaces it only afterwards.
        k_2.c_2 diffResult = k_2.a(new AppLockListDiffUtil(owner.itemViewStateList, itemViewStateList));
        j_2.d(diffResult, "calculateDiff(AppLockListDiffUtil(this.itemViewStateList, itemViewStateList))");
        ((g.a.v.e.e.a.a_2) emitter).a(diffResult);
    }

}
