package app.lock.list.adapter;

import c.s.c.k_2;

import i.l.b.j_2;

import java.util.List;

/**
 * Applies the calculated diff result to the adapter.
 */
public final class DiffResultApplier implements g.a.u.d_2 {

    public final AppLockListAdapter owner;
    public final List itemViewStateList;

    public DiffResultApplier(AppLockListAdapter owner, List itemViewStateList) {
        this.owner = owner;
        this.itemViewStateList = itemViewStateList;
    }

    @Override
    public final void b(Object result) {
        AppLockListAdapter owner = this.owner;
        List itemViewStateList = this.itemViewStateList;
        k_2.c_2 diffResult = (k_2.c_2) result;
        j_2.e(owner, "this$0");
        j_2.e(itemViewStateList, "$itemViewStateList");
        // The adapter's list is replaced before the diff result is applied, so anything the
        // adapter reads during that call already sees the new items.
        owner.itemViewStateList.clear();
        owner.itemViewStateList.addAll(itemViewStateList);
        diffResult.a(owner);
    }

}
