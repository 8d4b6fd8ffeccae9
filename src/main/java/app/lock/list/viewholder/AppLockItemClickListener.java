/*
 * Click listener built for one row of the app lock list. A tap passes the row's position and view
 * state to the click callback held by its AppLockViewHolder.
 */
package app.lock.list.viewholder;

import android.view.View;

import app.lock.state.AppItemViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class AppLockItemClickListener implements View.OnClickListener {
    public final AppLockViewHolder holder;
    /**
     * Fixed when the listener is created, not read from the holder at click time.
     */
    public final int position;
    public final AppItemViewState appLockItemViewState;

    public AppLockItemClickListener(AppLockViewHolder holder, int position, AppItemViewState appLockItemViewState) {
        this.holder = holder;
        this.position = position;
        this.appLockItemViewState = appLockItemViewState;
    }

    @Override
    public final void onClick(View v) {
        AppLockViewHolder holder = this.holder;
        int position = this.position;
        AppItemViewState appLockItemViewState = this.appLockItemViewState;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(appLockItemViewState, "$appLockItemViewState");
        Function2<Integer, AppItemViewState, Unit> itemClickListener = holder.itemClickListener;
        // A holder built without a callback ignores taps.
        if (itemClickListener != null) {
            itemClickListener.invoke(position, appLockItemViewState);
        }
    }

}
