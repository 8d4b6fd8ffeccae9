/*
 * Runnable that, when run, shows the check-network-connection message as a toast in the fragment's
 * context.
 */
package app.ui.theme.select;

import androidx.fragment.app.Fragment;

import com.evtanix.applock.R;

import app.lock.util.ToastUtils;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkErrorToast implements Runnable {
    public final ThemeSelectFragment fragment;

    public NetworkErrorToast(ThemeSelectFragment themeSelectFragment) {
        this.fragment = themeSelectFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Fragment fragment2 = this.fragment;
        Intrinsics.checkNotNullParameter(fragment2, "this$0");
        // requireContext throws if the fragment is detached, so this must run while the fragment
        // is still attached.
        ToastUtils.show(fragment2.requireContext(), R.string.check_network_connection, 5);
    }
}
