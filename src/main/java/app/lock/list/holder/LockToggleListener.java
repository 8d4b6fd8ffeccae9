/*
 * Click handler for a row's lock control that passes a lock toggle to the holder's callback. The
 * protection flag, row state and position are fixed at construction, while the callback is read
 * from the holder on each click. When protection is on and the row is one of the two listed system
 * packages, a toast is shown instead and the callback is not called.
 */
package app.lock.list.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.evtanix.applock.R;

import app.lock.state.AppItemViewState;

import app.callback.ItemActionListener;

import app.lock.util.ToastUtils;

import kotlin.jvm.internal.Intrinsics;

public final class LockToggleListener implements View.OnClickListener {

    public final boolean isProtected;
    public final AppItemViewState itemState;
    public final AppLockViewHolder listState;
    public final int position;

    @Override
    public final void onClick(View view) {
        boolean isProtected = this.isProtected;
        AppItemViewState appLockItemViewState = itemState;
        AppLockViewHolder appLockViewHolder = listState;
        int position = this.position;
        Intrinsics.checkNotNullParameter(appLockItemViewState, "$appLockItemViewState");
        Intrinsics.checkNotNullParameter(appLockViewHolder, "this$0");
        // Settings and Play Store cannot be toggled while protection is applied.
        if (isProtected && (TextUtils.equals(appLockItemViewState.appData.getPackageName(), "com.android.settings") || TextUtils.equals(appLockItemViewState.appData.getPackageName(), "com.android.vending"))) {
            // The toast's Context comes from the lock icon inside the holder's root view, and the
            // method returns here so no toggle is reported.
            ToastUtils.show(((ImageView) appLockViewHolder.rootView.findViewById(R.id.imageViewLock)).getContext(), R.string.msg_apply_prevent_application_uninstall, 2);
            return;
        }
        // A null callback means the click has no effect beyond the check above.
        ItemActionListener itemActionListener = appLockViewHolder.callback;
        if (itemActionListener != null) {
            itemActionListener.onItemLockToggled(position, appLockItemViewState);
        }
    }

    public LockToggleListener(boolean isProtected, AppItemViewState itemState, AppLockViewHolder listState, int position) {
        this.isProtected = isProtected;
        this.itemState = itemState;
        this.listState = listState;
        this.position = position;
    }
}
