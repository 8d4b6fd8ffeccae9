/*
 * Observer of the loaded theme list. Each delivered list is passed to the fragment's adapter, then
 * the swipe-to-refresh spinner is stopped, which is how a pull-to-refresh ends after onRefresh has
 * cleared the adapter and scheduled a load.
 */
package app.ui.keypad;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evtanix.applock.R;

import app.model.ThemeModel;
import app.theme.adapter.ThemeAdapter;

import java.util.List;

public final class ThemeListObserver implements Observer<List<ThemeModel>> {
    public final KeypadFragment fragment;

    public ThemeListObserver(KeypadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(List<ThemeModel> list) {
        KeypadFragment fragment = this.fragment;
        ThemeAdapter themeAdapter = fragment.adapter;
        // Adding is skipped if the fragment has no adapter, but the spinner is still stopped.
        if (themeAdapter != null) {
            themeAdapter.addThemes(list);
        }
        View view = fragment.getView();
        ((SwipeRefreshLayout) (view == null ? null : view.findViewById(R.id.swipeRefreshLayout))).setRefreshing(false);
    }
}
