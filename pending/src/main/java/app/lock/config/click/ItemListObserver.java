package app.lock.config.click;

import android.app.Dialog;

import c.p.s;

import com.evtanix.applock.ui.activity.main.configuration.edit.EditConfigurationActivity;

import app.locker.core.ui.screen.main.lock.edit.adapter.EditConfigurationAdapter;

import java.util.List;
import java.util.Objects;

import i.l.b.j_2;

public final class ItemListObserver implements s {
    public final EditConfigurationActivity activity;

    public ItemListObserver(EditConfigurationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object value) {
        EditConfigurationActivity activity = this.activity;
        List itemViewStateList = (List) value;
        int constant = EditConfigurationActivity.classInitMarker;
        j_2.e(activity, "this$0");
        // The loading dialog is dismissed on every emission, not only the first.
        Dialog dialog = activity.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        EditConfigurationAdapter adapter = activity.adapter;
        j_2.d(itemViewStateList, "it");
        // Throws NullPointerException if the adapter has not been created yet.
        Objects.requireNonNull(adapter);
        j_2.e(itemViewStateList, "itemViewStateList");
        // The list is replaced wholesale, so an empty emission empties the adapter.
        adapter.items.clear();
        adapter.items.addAll(itemViewStateList);
        adapter.a_4.b();
    }

}
