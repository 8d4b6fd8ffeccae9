/*
 * Toggles an album's selection when its row is clicked: it flips the album's selected flag, passes
 * the album to the adapter's selector, then asks the adapter to redraw the row where the holder
 * now sits.
 */
package app.ui.album.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.lock.core.model.Album;

import kotlin.jvm.internal.Intrinsics;

public final class AlbumClickListener implements View.OnClickListener {

    public final Album album;
    public final AlbumAdapter adapter;
    public final AlbumAdapter.AlbumViewHolder holder;

    public AlbumClickListener(Album album, AlbumAdapter adapter,
                              AlbumAdapter.AlbumViewHolder holder) {
        this.album = album;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        Album album = this.album;
        AlbumAdapter adapter = this.adapter;
        RecyclerView.ViewHolder holder = this.holder;

        Intrinsics.checkNotNullParameter(album, "$album");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");

        // The flag is flipped before the selector call, so toggleSelection receives the album with
        // its new value.
        album.selected = !album.selected;

        adapter.selector.toggleSelection(album);
        // The position is read at click time rather than when the listener was built, so the
        // refreshed row matches the holder's current place.
        adapter.refreshItem(holder.getAdapterPosition());
    }
}
