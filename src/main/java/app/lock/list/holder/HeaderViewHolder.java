/*
 * Holds the header row of the lock list in a RecyclerView holder. create inflates the header
 * layout against the given parent without attaching it, and the constructor keeps that view for
 * later binding.
 */
package app.lock.list.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evtanix.applock.R;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public final View headerView;

    public HeaderViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        this.headerView = view;
    }

    public static final HeaderViewHolder create(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds item views itself; the parent is still
        // passed so the layout's params resolve against it.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_locked_list_header, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new HeaderViewHolder(inflate);
    }
}
