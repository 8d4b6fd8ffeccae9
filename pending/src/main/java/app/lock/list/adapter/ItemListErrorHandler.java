package app.lock.list.adapter;

import i.l.b.j_2;

import java.util.List;

public final class ItemListErrorHandler implements g.a.u.d_2 {
    public final AppLockListAdapter owner;
    public final List itemViewStateList;

    public ItemListErrorHandler(AppLockListAdapter owner, List itemViewStateList) {
        this.owner = owner;
        this.itemViewStateList = itemViewStateList;
    }

    @Override
    public final void b(Object value) {
        AppLockListAdapter owner = this.owner;
        List itemViewStateList = this.itemViewStateList;
        Throwable throwable = (Throwable) value;
        j_2.e(owner, "this$0");
        j_2.e(itemViewStateList, "$itemViewStateList");
        // On failure the new list still replaces the adapter's list, so the adapter stays in step
        // with the data even without a diff.
        owner.itemViewStateList.clear();
        owner.itemViewStateList.addAll(itemViewStateList);
        owner.a_4.b();
    }

}
