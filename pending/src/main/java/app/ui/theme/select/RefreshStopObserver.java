package app.ui.theme.select;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import c.p.s;

import com.evtanix.applock.R;

import i.l.b.j_2;

public final class RefreshStopObserver implements s {
    public final ThemeSelectFragment fragment;

    public RefreshStopObserver(ThemeSelectFragment themeSelectFragment) {
        this.fragment = themeSelectFragment;
    }

    @Override // c.p.s
    public final void a(Object obj) {
        Boolean stopRefreshing = (Boolean) obj;
        j_2.e(fragment, "this$0");
        j_2.d(stopRefreshing, "it");
        // Only true stops the spinner. False leaves the refresh state unchanged, so this observer
        // never starts a refresh.
        if (stopRefreshing.booleanValue()) {
            View view = fragment.K;
            ((SwipeRefreshLayout) (view == null ? null : view.findViewById(R.id.swipeRefreshLayout))).setRefreshing(false);
        }
    }
}
