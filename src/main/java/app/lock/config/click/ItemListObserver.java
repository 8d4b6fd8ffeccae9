/*
 * LiveData observer that shows a new list of rows on the edit screen. When the view model posts
 * rows, it closes the loading dialog and replaces the adapter's items wholesale.
 */
package app.lock.config.click;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import com.evtanix.applock.ui.activity.main.configuration.edit.EditConfigurationActivity;

import app.lock.ui.locked.list.AppLockListAdapter;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ItemListObserver implements Observer {
    public final EditConfigurationActivity activity;

    public ItemListObserver(EditConfigurationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        EditConfigurationActivity activity = this.activity;
        List itemViewStateList = (List) value;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Dialog dialog = activity.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        AppLockListAdapter adapter = activity.adapter;
        Intrinsics.checkNotNullExpressionValue(itemViewStateList, "it");
        // Throws if the adapter has not been assigned yet, so the observer must not receive values
        // before the adapter exists.
        Objects.requireNonNull(adapter);
        Intrinsics.checkNotNullParameter(itemViewStateList, "itemViewStateList");
        adapter.items.clear();
        adapter.items.addAll(itemViewStateList);
        // This is a full refresh, not a diff.
        adapter.notifyDataSetChanged();
    }

}
