/*
 * Binds a list of albums to rows showing each album's name and file count, and hands a tap on a
 * row to the OpenListener with that album. The adapter keeps the list it was given rather than a
 * copy, so a caller that changes an album in place then calls refreshItem with its position to
 * redraw just that row. Picks are kept apart from the list in a Selector, as a set in the order
 * first picked.
 */
package app.ui.album.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtanix.applock.R;

import app.lock.core.model.Album;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Albums (folders) with their file counts; a tap opens one. */
public final class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder> {
    public final List<Album> albums;
    public final OpenListener listener;
    /** Albums picked through AlbumClickListener; no screen reads them yet. */
    public final Selector selector = new Selector();

    public AlbumAdapter(List<Album> albums, OpenListener listener) {
        this.albums = albums;
        this.listener = listener;
    }

    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AlbumViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album, parent, false));
    }

    @Override
    public void onBindViewHolder(AlbumViewHolder holder, int position) {
        Album album = albums.get(position);
        holder.name.setText(album.name);
        holder.count.setText(String.valueOf(album.count));
        // The listener is replaced on every bind, so a recycled holder always reports the album it
        // currently shows, not the one it was created for.
        holder.itemView.setOnClickListener(v -> listener.onOpen(album));
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    public void refreshItem(int position) {
        // Only this position is rebound; after adding or removing albums the caller must notify
        // the change another way.
        notifyItemChanged(position);
    }

    public static final class Selector {
        public final Set<Album> selected = new LinkedHashSet<>();

        public void toggleSelection(Album album) {
            // remove returns false when the album was not picked, so one call picks or unpicks it
            // and two calls leave the set as it was; membership follows Album's equals and
            // hashCode.
            if (!selected.remove(album)) {
                selected.add(album);
            }
        }
    }

    public interface OpenListener {
        void onOpen(Album album);
    }

    public static final class AlbumViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView count;

        public AlbumViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tvAlbumName);
            count = view.findViewById(R.id.tvAlbumCount);
        }
    }
}
