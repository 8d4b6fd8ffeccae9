package app.ui.keypad;

import com.evtanix.applock.R;

import f.a.a.b_2;

public final class NetworkToastRunnable implements Runnable {
    public final KeypadFragment fragment;

    public NetworkToastRunnable(KeypadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        KeypadFragment fragment = this.fragment;
        b_2.f(fragment.requireContext(), R.string.check_network_connection, 5);
    }
}
