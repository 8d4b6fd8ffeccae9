/*
 * Runnable that the fragment posts to the UI thread when the network check fails; it shows the
 * check-network message through ToastUtils, using the fragment's context.
 */
package app.ui.keypad;

import com.evtanix.applock.R;

import app.lock.util.ToastUtils;

public final class NetworkToastRunnable implements Runnable {
    public final KeypadFragment fragment;

    public NetworkToastRunnable(KeypadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        KeypadFragment fragment = this.fragment;
        ToastUtils.show(fragment.requireContext(), R.string.check_network_connection, 5);
    }
}
