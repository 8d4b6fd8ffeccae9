/*
 * Observer of the view model's refreshing flag that stops the swipe-to-refresh spinner only when
 * the flag becomes true; the false value set by onRefresh leaves the spinner running.
 */
package app.ui.pattern;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evtanix.applock.R;

public final class PatternRefreshObserver implements Observer<Boolean> {
    public final PatternFragment fragment;

    public PatternRefreshObserver(PatternFragment patternFragment) {
        this.fragment = patternFragment;
    }

    @Override
    public final void onChanged(Boolean bool) {
        PatternFragment fragment = this.fragment;
        if (bool.booleanValue()) {
            View view = fragment.getView();
            ((SwipeRefreshLayout) (view == null ? null : view.findViewById(R.id.swipeRefreshLayout))).setRefreshing(false);
        }
    }
}
