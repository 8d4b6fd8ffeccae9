/*
 * Observer that redraws SelectedActivity's album screen each time a new album list arrives. It
 * first hides the loading indicator. For an empty list it shows the empty-state layout and hides
 * the album RecyclerView. Otherwise it does the reverse, copies the list into the activity's
 * albums list and tells the album adapter to redraw.
 */
package app.ui.selected;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.Observer;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.selected.SelectedActivity;

import app.lock.core.model.Album;
import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AlbumsObserver implements Observer {
    public final SelectedActivity activity;

    @Override
    public final void onChanged(Object obj) {
        SelectedActivity activity = this.activity;
        List<Album> albums = (List) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.hideLoading();
        // A null or empty list counts as empty, e.g. an empty list leaves isEmpty true and takes
        // the early-return branch, so the activity's albums list keeps its old contents.
        boolean isEmpty = true;
        if ((albums == null || albums.isEmpty()) ? false : true) {
            isEmpty = false;
        }
        if (isEmpty) {
            LinearLayout linearLayout = (LinearLayout) activity.findViewById(R.id.llEmpty);
            Intrinsics.checkNotNullExpressionValue(linearLayout, "llEmpty");
            ViewUtils.show(linearLayout);
            RecyclerView recyclerView = (RecyclerView) activity.findViewById(R.id.recyclerAlbum);
            Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerAlbum");
            ViewUtils.hide(recyclerView);
            return;
        }
        LinearLayout linearLayout2 = (LinearLayout) activity.findViewById(R.id.llEmpty);
        Intrinsics.checkNotNullExpressionValue(linearLayout2, "llEmpty");
        ViewUtils.hide(linearLayout2);
        RecyclerView recyclerView2 = (RecyclerView) activity.findViewById(R.id.recyclerAlbum);
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "recyclerAlbum");
        ViewUtils.show(recyclerView2);
        // Clearing before addAll makes the activity's list match the new value instead of growing
        // with each update, and the adapter reads from this same list.
        activity.albums.clear();
        List<Album> list = activity.albums;
        Intrinsics.checkNotNullExpressionValue(albums, "it");
        list.addAll(albums);
        RecyclerView.Adapter adapter = activity.albumAdapter;
        // If the adapter does not exist yet, the data is stored but nothing is redrawn.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public AlbumsObserver(SelectedActivity activity) {
        this.activity = activity;
    }
}
