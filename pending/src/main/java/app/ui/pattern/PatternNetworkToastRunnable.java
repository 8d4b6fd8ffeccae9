package app.ui.pattern;

import com.evtanix.applock.R;

public final class PatternNetworkToastRunnable implements Runnable {
    public final PatternFragment fragment;

    public PatternNetworkToastRunnable(PatternFragment patternFragment) {
        this.fragment = patternFragment;
    }

    @Override
    public final void run() {
        PatternFragment fragment = this.fragment;
        f.a.a.b_2.f(fragment.requireContext(), R.string.check_network_connection, 5);
    }
}
