/*
 * Holds a locked-app row's root view and the click function the adapter passes in. The cast only
 * narrows the wildcard generics, because AppLockClickListener passes an Integer and an
 * AppItemViewState.
 */
package app.lock.ui.locked.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.lock.state.AppItemViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConfigViewHolder extends RecyclerView.ViewHolder {
    public final View rootView;

    public final Function2<Integer, AppItemViewState, Unit> onItemClick;

    public ConfigViewHolder(View view, Function2<? super Integer, ? super AppItemViewState, Unit> listener) {
        super(view);
        this.rootView = view;
        this.onItemClick = (Function2<Integer, AppItemViewState, Unit>) listener;
    }
}
