/*
 * Observes a boolean flag and stops the fragment's swipe-to-refresh spinner when the flag is true.
 */
package app.ui.theme.select;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.lifecycle.Observer;

import com.evtanix.applock.R;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshStopObserver implements Observer {
    public final ThemeSelectFragment fragment;

    public RefreshStopObserver(ThemeSelectFragment themeSelectFragment) {
        this.fragment = themeSelectFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // The null check below fails on a null emission before the value is unboxed.
        Boolean stopRefreshing = (Boolean) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(stopRefreshing, "it");
        // A false value is ignored and leaves the spinner as it is; only true stops it.
        if (stopRefreshing.booleanValue()) {
            View view = fragment.getView();
            ((SwipeRefreshLayout) (view == null ? null : view.findViewById(R.id.swipeRefreshLayout))).setRefreshing(false);
        }
    }
}
