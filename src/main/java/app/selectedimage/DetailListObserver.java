/*
 * Shows the file list on the selected-image screen. It hides the progress indicator on every
 * delivery. A null or empty list shows the llEmpty placeholder and hides the detail RecyclerView.
 * Otherwise it hides the placeholder, shows the list view, refills the activity's detailItems and
 * has the detail adapter redraw.
 */
package app.selectedimage;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.Observer;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.main.settings.theme.selected.SelectedImageActivity;

import app.lock.core.model.FileItem;
import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DetailListObserver implements Observer {
    public final SelectedImageActivity activity;

    public DetailListObserver(SelectedImageActivity selectedImageActivity) {
        this.activity = selectedImageActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        SelectedImageActivity selectedImageActivity = this.activity;
        List<FileItem> list = (List) obj;
        Intrinsics.checkNotNullParameter(selectedImageActivity, "this$0");
        // Runs before the empty check, so the indicator goes away whatever arrives.
        selectedImageActivity.hideProgress();
        if (list == null || list.isEmpty()) {
            LinearLayout linearLayout = (LinearLayout) selectedImageActivity.findViewById(R.id.llEmpty);
            Intrinsics.checkNotNullExpressionValue(linearLayout, "llEmpty");
            ViewUtils.show(linearLayout);
            RecyclerView recyclerView = (RecyclerView) selectedImageActivity.findViewById(R.id.recyclerDetail);
            Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerDetail");
            ViewUtils.hide(recyclerView);
            // The earlier detailItems contents stay in place behind the hidden view.
            return;
        }
        LinearLayout linearLayout2 = (LinearLayout) selectedImageActivity.findViewById(R.id.llEmpty);
        Intrinsics.checkNotNullExpressionValue(linearLayout2, "llEmpty");
        ViewUtils.hide(linearLayout2);
        RecyclerView recyclerView2 = (RecyclerView) selectedImageActivity.findViewById(R.id.recyclerDetail);
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "recyclerDetail");
        ViewUtils.show(recyclerView2);
        // Clearing and refilling keeps the same detailItems list object that the activity holds.
        // The observed list is only read, never stored.
        selectedImageActivity.detailItems.clear();
        List<FileItem> list2 = selectedImageActivity.detailItems;
        Intrinsics.checkNotNullExpressionValue(list, "it");
        list2.addAll(list);
        RecyclerView.Adapter adapter = selectedImageActivity.detailAdapter;
        if (adapter != null) {
            // A full refresh, because any number of items may have changed. It is skipped while
            // detailAdapter is null.
            adapter.notifyDataSetChanged();
        }
    }
}
