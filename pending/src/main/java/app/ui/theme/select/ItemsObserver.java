package app.ui.theme.select;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import c.p.s;

import com.evtanix.applock.R;

import app.theme.adapter.ThemeAdapter;

import i.l.b.j_2;

import java.util.List;

public final class ItemsObserver implements s {
    public final ThemeSelectFragment fragment;

    public ItemsObserver(ThemeSelectFragment themeSelectFragment) {
        this.fragment = themeSelectFragment;
    }

    @Override // c.p.s
    public final void a(Object obj) {
        List themes = (List) obj;
        j_2.e(fragment, "this$0");
        ThemeAdapter themeAdapter = fragment.adapter;
        // With no adapter, the delivered list is dropped rather than kept for later.
        if (themeAdapter != null) {
            j_2.d(themes, "it");
            themeAdapter.addThemes(themes);
        }
        // The spinner stops on every delivery, whether or not the themes reached an adapter.
        View view = fragment.K;
        ((SwipeRefreshLayout) (view == null ? null : view.findViewById(R.id.swipeRefreshLayout))).setRefreshing(false);
    }
}
