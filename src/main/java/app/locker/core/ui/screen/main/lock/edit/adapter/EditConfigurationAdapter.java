package app.locker.core.ui.screen.main.lock.edit.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evtanix.applock.R;

import app.database.ConfigurationModel;
import app.lock.list.holder.HeaderViewHolder;
import app.lock.state.AppItemViewState;
import app.lock.state.HeaderViewState;
import app.lock.state.LockItemViewState;

import java.util.ArrayList;
import java.util.List;

/** The apps of a group on its edit screen: a tap takes an app out of the group or puts it back. */
public final class EditConfigurationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<LockItemViewState> items = new ArrayList<>();
    /** The group whose apps these are; set once it is loaded. */
    public ConfigurationModel configuration;
    /** An app was taken out or put back since the group was last saved. */
    public boolean changed;

    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof HeaderViewState ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return HeaderViewHolder.create(parent);
        }
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_lock_list_detail_configuration, parent, false);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LockItemViewState item = items.get(position);
        if (holder instanceof HeaderViewHolder) {
            ((TextView) holder.itemView.findViewById(R.id.textViewHeader)).setText(((HeaderViewState) item).headerTextResource);
            return;
        }
        AppItemViewState app = (AppItemViewState) item;
        ((TextView) holder.itemView.findViewById(R.id.tvName)).setText(app.appData.appName);
        Glide.with(holder.itemView.getContext()).load(app.appData.icon).into((ImageView) holder.itemView.findViewById(R.id.imageViewAppIcon));
        View selected = holder.itemView.findViewById(R.id.imageSelected);
        selected.setSelected(app.isLocked);
        selected.setOnClickListener(v -> {
            if (configuration == null) {
                return;
            }
            app.isLocked = !app.isLocked;
            if (app.isLocked) {
                configuration.addPackage(app.appData.packageName);
            } else {
                configuration.removePackage(app.appData.packageName);
            }
            changed = true;
            notifyItemChanged(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
