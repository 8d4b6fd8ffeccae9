/*
 * Observer that updates SelectedActivity's file list screen each time a new list of file items
 * arrives. After hiding the loading indicator it switches between two states. The empty state
 * shows the empty layout and hides the file RecyclerView, the lock button and the toolbar's
 * extended action. The filled state reverses all four, copies the items into the activity's
 * fileItems list and asks the detail adapter to redraw.
 */
package app.ui.selected;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.Observer;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.selected.SelectedActivity;
import com.midador.library.customview.CustomToolbar;

import app.lock.core.model.FileItem;
import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DetailObserver implements Observer {
    public final SelectedActivity activity;

    @Override
    public final void onChanged(Object obj) {
        SelectedActivity activity = this.activity;
        List<FileItem> fileItems = (List) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.hideLoading();
        boolean isEmpty = true;
        // A null or empty list counts as empty. For example, a list of zero items hides the lock
        // button and returns before fileItems is touched, so the list keeps its previous contents.
        if ((fileItems == null || fileItems.isEmpty()) ? false : true) {
            isEmpty = false;
        }
        if (isEmpty) {
            LinearLayout linearLayout = (LinearLayout) activity.findViewById(R.id.llEmpty);
            Intrinsics.checkNotNullExpressionValue(linearLayout, "llEmpty");
            ViewUtils.show(linearLayout);
            RecyclerView recyclerView = (RecyclerView) activity.findViewById(R.id.recyclerDetail);
            Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerDetail");
            ViewUtils.hide(recyclerView);
            AppCompatButton appCompatButton = (AppCompatButton) activity.findViewById(R.id.btnLock);
            Intrinsics.checkNotNullExpressionValue(appCompatButton, "btnLock");
            ViewUtils.hide(appCompatButton);
            ((CustomToolbar) activity.findViewById(R.id.toolbar)).setShowTvActionExtend(false);
            return;
        }
        AppCompatButton appCompatButton2 = (AppCompatButton) activity.findViewById(R.id.btnLock);
        Intrinsics.checkNotNullExpressionValue(appCompatButton2, "btnLock");
        ViewUtils.show(appCompatButton2);
        ((CustomToolbar) activity.findViewById(R.id.toolbar)).setShowTvActionExtend(true);
        LinearLayout linearLayout2 = (LinearLayout) activity.findViewById(R.id.llEmpty);
        Intrinsics.checkNotNullExpressionValue(linearLayout2, "llEmpty");
        ViewUtils.hide(linearLayout2);
        RecyclerView recyclerView2 = (RecyclerView) activity.findViewById(R.id.recyclerDetail);
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "recyclerDetail");
        ViewUtils.show(recyclerView2);
        // The shared fileItems list is refilled in place; MoveFilesListener later collects the
        // selected items from this same list.
        activity.fileItems.clear();
        List<FileItem> list = activity.fileItems;
        Intrinsics.checkNotNullExpressionValue(fileItems, "it");
        list.addAll(fileItems);
        RecyclerView.Adapter adapter = activity.detailAdapter;
        // Without an adapter yet, the items are stored but not drawn.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public DetailObserver(SelectedActivity activity) {
        this.activity = activity;
    }
}
