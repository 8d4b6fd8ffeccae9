/*
 * Runnable posted to the UI thread when the network check fails; it shows the check-network
 * message through ToastUtils with the fragment's context.
 */
package app.ui.pattern;

import app.lock.util.ToastUtils;

import com.evtanix.applock.R;

public final class PatternNetworkToastRunnable implements Runnable {
    public final PatternFragment fragment;

    public PatternNetworkToastRunnable(PatternFragment patternFragment) {
        this.fragment = patternFragment;
    }

    @Override
    public final void run() {
        PatternFragment fragment = this.fragment;
        ToastUtils.show(fragment.requireContext(), R.string.check_network_connection, 5);
    }
}
