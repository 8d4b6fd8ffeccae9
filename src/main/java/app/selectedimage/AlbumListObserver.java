/*
 * Shows the album list on the selected-image screen. Each delivery first hides the progress
 * indicator. A null or empty list shows the llEmpty placeholder and hides the album RecyclerView.
 * A non-empty list does the reverse, replaces the contents of the activity's albums list and asks
 * the album adapter to redraw.
 */
package app.selectedimage;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.Observer;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.main.settings.theme.selected.SelectedImageActivity;

import app.lock.core.model.Album;
import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AlbumListObserver implements Observer {
    public final SelectedImageActivity activity;

    public AlbumListObserver(SelectedImageActivity selectedImageActivity) {
        this.activity = selectedImageActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        SelectedImageActivity selectedImageActivity = this.activity;
        List<Album> list = (List) obj;
        Intrinsics.checkNotNullParameter(selectedImageActivity, "this$0");
        // Progress is hidden for every delivery, including a null one.
        selectedImageActivity.hideProgress();
        if (list == null || list.isEmpty()) {
            LinearLayout linearLayout = (LinearLayout) selectedImageActivity.findViewById(R.id.llEmpty);
            Intrinsics.checkNotNullExpressionValue(linearLayout, "llEmpty");
            ViewUtils.show(linearLayout);
            RecyclerView recyclerView = (RecyclerView) selectedImageActivity.findViewById(R.id.recyclerAlbum);
            Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerAlbum");
            ViewUtils.hide(recyclerView);
            // On an empty or null list, the activity's previous albums contents and adapter are
            // left as they were.
            return;
        }
        LinearLayout linearLayout2 = (LinearLayout) selectedImageActivity.findViewById(R.id.llEmpty);
        Intrinsics.checkNotNullExpressionValue(linearLayout2, "llEmpty");
        ViewUtils.hide(linearLayout2);
        RecyclerView recyclerView2 = (RecyclerView) selectedImageActivity.findViewById(R.id.recyclerAlbum);
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "recyclerAlbum");
        ViewUtils.show(recyclerView2);
        // The items are copied into the activity's existing albums list instead of replacing the
        // field, so anything holding that list object sees the new items. The incoming list itself
        // is not kept.
        selectedImageActivity.albums.clear();
        List<Album> list2 = selectedImageActivity.albums;
        Intrinsics.checkNotNullExpressionValue(list, "it");
        list2.addAll(list);
        RecyclerView.Adapter adapter = selectedImageActivity.albumAdapter;
        if (adapter != null) {
            // notifyDataSetChanged redraws every row. If no adapter is set yet, this is skipped,
            // but the list has still been refilled.
            adapter.notifyDataSetChanged();
        }
    }
}
