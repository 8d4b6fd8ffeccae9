/*
 * Forwards a row's position and item state to the holder's onItemClick function when the row's
 * delete image is clicked. Both values are captured when the row is bound, so a row that moves
 * without being rebound reports its old position. A null onItemClick makes the click do nothing.
 */
package app.lock.ui.locked.holder;

import android.view.View;

import app.lock.state.AppItemViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AppLockClickListener implements View.OnClickListener {
    public final ConfigViewHolder holder;
    public final AppItemViewState itemState;
    public final int position;

    @Override
    public final void onClick(View view) {
        ConfigViewHolder configViewHolder = this.holder;
        int itemPosition = this.position;
        AppItemViewState appItemViewState = this.itemState;
        Function2<Integer, AppItemViewState, Unit> listener = configViewHolder.onItemClick;
        if (listener != null) {
            listener.invoke(itemPosition, appItemViewState);
        }
    }

    public AppLockClickListener(ConfigViewHolder configViewHolder, int position, AppItemViewState appItemViewState) {
        this.holder = configViewHolder;
        this.position = position;
        this.itemState = appItemViewState;
    }
}
