/*
 * Click handler for an app row that passes the row's position and state to the holder's callback.
 * The holder, position and state are captured when the listener is built, so a click reports the
 * values bound at that moment.
 */
package app.lock.list.holder;

import android.view.View;

import app.lock.state.AppItemViewState;

import app.callback.ItemActionListener;

import kotlin.jvm.internal.Intrinsics;

public final class ItemSelectListener implements View.OnClickListener {
    public final AppLockViewHolder listState;
    public final int position;
    public final AppItemViewState itemState;

    public ItemSelectListener(AppLockViewHolder appLockViewHolder, int position, AppItemViewState itemState) {
        listState = appLockViewHolder;
        this.position = position;
        this.itemState= itemState;
    }

    @Override
    public final void onClick(View view) {
        AppLockViewHolder appLockViewHolder = listState;
        int position = this.position;
        AppItemViewState appItemViewState = itemState;
        Intrinsics.checkNotNullParameter(appLockViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(appItemViewState, "$appLockItemViewState");
        // The callback is read from the holder at click time, so a callback set after binding
        // still gets the event; when it is null the click does nothing.
        ItemActionListener itemActionListener = appLockViewHolder.callback;
        if (itemActionListener != null) {
            itemActionListener.onItemSelected(position, appItemViewState);
        }
    }
}
