/*
 * RecyclerView adapter over the list of intruder photos. Each bound row loads the photo file with
 * Glide, shows the item's two text fields and attaches click handlers that pass the item on to the
 * Listener. The list is kept as given and read at every bind.
 */
package app.intruder.click;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evtanix.applock.R;

import app.intruder.model.IntrudersPhotoItemViewState;

import java.util.List;

/** The intruder photos: tapping one opens its actions, its bin icon asks to delete it. */
public final class IntruderPhotoActions extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<IntrudersPhotoItemViewState> items;
    public final Listener listener;

    public IntruderPhotoActions(List<IntrudersPhotoItemViewState> items, Listener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The anonymous holder caches no views, so each bind looks them up again by id.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_intruder_photo, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IntrudersPhotoItemViewState item = items.get(position);
        View row = holder.itemView;
        // Glide replaces any earlier load into the reused ImageView, so a recycled row does not
        // show its previous photo.
        Glide.with(row.getContext()).load(item.file).into((ImageView) row.findViewById(R.id.imageIntruder));
        ((TextView) row.findViewById(R.id.tvIntruderDate)).setText(item.label);
        ((TextView) row.findViewById(R.id.tvIntruderTime)).setText(item.name);
        // Both handlers are set anew at each bind, so a recycled row always acts on the item it
        // currently shows.
        row.setOnClickListener(new ItemClickListener(this, item));
        row.findViewById(R.id.imageDeleteIntruder).setOnClickListener(new DeleteClickListener(this, item));
    }

    @Override
    public int getItemCount() {
        // The count comes from the held list, so the caller must notify the adapter after changing
        // that list.
        return items.size();
    }

    public interface Listener {
        void onDeleteClick(IntrudersPhotoItemViewState item);

        void onItemClick(View view, IntrudersPhotoItemViewState item);
    }
}
