/*
 * Row holder for the app lock list, keeping the row's view and the optional callback that
 * AppLockItemClickListener invokes on a tap.
 */
package app.lock.list.viewholder;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.lock.state.AppItemViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class AppLockViewHolder extends RecyclerView.ViewHolder {

    /**
     * Parsed once when the class loads and shared by every holder.
     */
    public static final int DELETE_BACKGROUND_COLOR = Color.parseColor("#FFF44336");

    public final View view;

    /**
     * The position of the item and the item clicked.
     */
    public final Function2<Integer, AppItemViewState, Unit> itemClickListener;

    public AppLockViewHolder(View v, Function2<? super Integer, ? super AppItemViewState, Unit> itemClickListener) {
        super(v);
        Intrinsics.checkNotNullParameter(v, "view");
        view = v;
        // The cast narrows the wildcard parameter types so the callback can be stored with exact
        // types. It may be null.
        this.itemClickListener = (Function2<Integer, AppItemViewState, Unit>) itemClickListener;
    }

}
