/*
 * Observer of the loaded pattern theme list. Each delivered list is handed to the fragment's
 * adapter, then the swipe-to-refresh spinner is stopped, which ends a pull-to-refresh started by
 * onRefresh after it cleared the adapter.
 */
package app.ui.pattern;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evtanix.applock.R;

import app.model.ThemeModel;
import app.theme.adapter.ThemeAdapter;

import java.util.List;

public final class PatternListObserver implements Observer<List<ThemeModel>> {
    public final PatternFragment fragment;

    public PatternListObserver(PatternFragment patternFragment) {
        this.fragment = patternFragment;
    }

    @Override
    public final void onChanged(List<ThemeModel> list) {
        PatternFragment fragment = this.fragment;
        ThemeAdapter themeAdapter = fragment.adapter;
        // With no adapter the list is not added, though the spinner is still stopped.
        if (themeAdapter != null) {
            themeAdapter.addThemes(list);
        }
        View view = fragment.getView();
        ((SwipeRefreshLayout) (view == null ? null : view.findViewById(R.id.swipeRefreshLayout))).setRefreshing(false);
    }
}
