package app.lock.list.viewholder;

import android.view.View;

import app.lock.state.AppItemViewState;

import i.g_2;
import i.l.a.p;
import i.l.b.j_2;

/**
 * Position and item state are fixed when the listener is created, so the callback receives the
 * values from that moment rather than looking them up on click.
 */
public final class AppLockItemClickListener implements View.OnClickListener {
    public final AppLockViewHolder holder;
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
        j_2.e(holder, "this$0");
        j_2.e(appLockItemViewState, "$appLockItemViewState");
        p<Integer, AppItemViewState, g_2> itemClickListener = holder.itemClickListener;
        // A holder built without a callback ignores clicks.
        if (itemClickListener != null) {
            itemClickListener.e(position, appLockItemViewState);
        }
    }

}
