/*
 * Shows FileItem rows in a RecyclerView and keeps each tick on the item's own selected flag, so
 * the selection lives in the caller's list and survives rebinds and scrolling. onBindViewHolder
 * picks a Glide preview for types 1 and 2 and the item's icon for the rest, and wires tap and long
 * press for each row. Those handlers read checkable when the tap happens, so setCheckable decides
 * whether a tap ticks the file or goes to itemClickListener. getSelectedCount and setSelectedAll
 * read and write the same flags.
 */
package app.lock.core.ui.adapter.file;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evtanix.applock.R;

import app.lock.core.model.FileItem;
import app.shared.text.FileNameConverter;

import java.util.List;

/** The files of one folder, each ticked or not with a tap; photos and videos show a preview. */
public final class FileItemAdapter extends RecyclerView.Adapter<FileItemAdapter.FileViewHolder> {
    /**
     * Used to inflate each row and to start Glide's loads.
     */
    public final Context context;
    /**
     * Kept as passed in, not copied; changes made from outside show only after a notify call.
     */
    public final List<FileItem> items;
    /** While checkable a tap ticks the file; otherwise it goes to the listener. */
    public boolean checkable = true;
    /**
     * Gets taps only while not checkable; when null, such taps do nothing.
     */
    public ItemClickListener itemClickListener;
    /** A long press on a file, while not checkable. */
    public ItemClickListener itemLongClickListener;

    public FileItemAdapter(Context context, List<FileItem> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Scans the whole list on each call; an empty list gives 0.
     */
    public int getSelectedCount() {
        int count = 0;
        for (FileItem item : items) {
            if (item.selected) {
                count++;
            }
        }
        return count;
    }

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
        // Redraws every visible row.
        notifyDataSetChanged();
    }

    /**
     * Sets the flag on every item, including rows off screen, then redraws all rows so their ticks
     * match.
     */
    public void setSelectedAll(boolean selected) {
        for (FileItem item : items) {
            item.selected = selected;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FileViewHolder(LayoutInflater.from(context).inflate(R.layout.item_file, parent, false));
    }

    @Override
    public void onBindViewHolder(FileViewHolder holder, int position) {
        FileItem item = items.get(position);
        if (item.type == 1 || item.type == 2) {
            // Glide decodes the preview from the file path and shows the placeholder until it is
            // ready.
            Glide.with(context).load(item.path).placeholder(R.drawable.placeholder).into(holder.image);
        } else {
            holder.image.setImageResource(item.iconRes);
        }
        // Photos and videos lie in the vault under a hidden name; the grid shows the public one.
        holder.name.setText(item.type == 1 || item.type == 2 ? FileNameConverter.restore(item.name) : item.name);
        // INVISIBLE rather than GONE keeps the tick's space, so the row's layout stays the same
        // whether it is ticked or not.
        holder.check.setVisibility(item.selected ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> {
            if (checkable) {
                item.selected = !item.selected;
                // The position is read at tap time because the position bound earlier can be stale
                // after inserts or removals.
                notifyItemChanged(holder.getAdapterPosition());
            } else if (itemClickListener != null) {
                itemClickListener.onItemClick(v, item);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            // Returning false leaves the long press unhandled, so in checkable mode or with no
            // listener it does nothing here.
            if (checkable || itemLongClickListener == null) {
                return false;
            }
            itemLongClickListener.onItemClick(v, item);
            return true;
        });
    }

    public interface ItemClickListener {
        void onItemClick(View view, FileItem item);
    }

    public static final class FileViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView name;
        public final ImageView check;

        public FileViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.imageFile);
            name = view.findViewById(R.id.tvFileName);
            check = view.findViewById(R.id.imageCheck);
        }
    }
}
