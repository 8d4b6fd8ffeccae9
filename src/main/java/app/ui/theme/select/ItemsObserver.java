/*
 * Pushes each theme list emitted by the observed live data into the fragment's adapter, then stops
 * the pull-to-refresh spinner so the screen shows as loaded.
 */
package app.ui.theme.select;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.lifecycle.Observer;

import com.evtanix.applock.R;

import app.theme.adapter.ThemeAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ItemsObserver implements Observer {
    public final ThemeSelectFragment fragment;

    public ItemsObserver(ThemeSelectFragment themeSelectFragment) {
        this.fragment = themeSelectFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        List themes = (List) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ThemeAdapter themeAdapter = fragment.adapter;
        // The adapter may not exist yet; in that case the list is dropped, but the spinner below
        // is still stopped.
        if (themeAdapter != null) {
            Intrinsics.checkNotNullExpressionValue(themes, "it");
            themeAdapter.addThemes(themes);
        }
        View view = fragment.getView();
        ((SwipeRefreshLayout) (view == null ? null : view.findViewById(R.id.swipeRefreshLayout))).setRefreshing(false);
    }
}
