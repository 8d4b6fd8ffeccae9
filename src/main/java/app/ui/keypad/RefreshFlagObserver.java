/*
 * Observer of the view model's refreshing flag that stops the swipe-to-refresh spinner only when
 * the flag turns true; a false value, as onRefresh sets, leaves the spinner running.
 */
package app.ui.keypad;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evtanix.applock.R;

public final class RefreshFlagObserver implements Observer<Boolean> {
    public final KeypadFragment fragment;

    public RefreshFlagObserver(KeypadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Boolean bool) {
        KeypadFragment fragment = this.fragment;
        if (bool.booleanValue()) {
            View view = fragment.getView();
            ((SwipeRefreshLayout) (view == null ? null : view.findViewById(R.id.swipeRefreshLayout))).setRefreshing(false);
        }
    }
}
