/*
 * Observes the loaded list of FileItem values. It hides rlLoading, replaces the activity's items
 * with the new list, and refreshes the adapter. An empty list sends the user back with
 * onBackPressed. Otherwise updateView, setupRecycler and startScan run, in that order.
 */
package app.ui.detail.listener;

import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.detail.DetailListActivity;

import app.lock.core.model.FileItem;
import app.util.ViewUtils;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DetailListObserver implements Observer {
  public DetailListObserver(DetailListActivity activity) {
    this.activity = activity;
  }


  public final DetailListActivity activity;




  @Override
  public final void onChanged(Object it1) {
    Collection collection = (List) it1;
    Intrinsics.checkNotNullParameter(activity, "this$0");

    RelativeLayout relativeLayout;
    relativeLayout = (RelativeLayout) activity.findViewById(R.id.rlLoading);

    Intrinsics.checkNotNullExpressionValue(relativeLayout, "rlLoading");

    ViewUtils.hide(relativeLayout);

    // Clearing and then adding keeps the same items list object, so code holding that reference,
    // such as the delete listener, sees the new contents.
    activity.items.clear();
    List<FileItem> items = activity.items;
    Intrinsics.checkNotNullExpressionValue(collection, "it");
    items.addAll(collection);
    RecyclerView.Adapter adapter = activity.adapter;
    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }

    // The adapter is notified before the empty check, so it already holds no rows when
    // onBackPressed runs.
    if (collection.isEmpty()) {
      activity.onBackPressed();
    } else {
      activity.updateView();
      activity.setupRecycler();
      activity.startScan();
    }
  }
}
