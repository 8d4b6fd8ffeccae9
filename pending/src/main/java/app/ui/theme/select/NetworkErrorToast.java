package app.ui.theme.select;

import androidx.fragment.app.Fragment;

import com.evtanix.applock.R;

import f.a.a.b_2;

import i.l.b.j_2;

/**
 * As a Runnable, the check-network-connection message can be shown later. The context is fetched
 * when it runs, not when it is built.
 */
public final class NetworkErrorToast implements Runnable {
    public final ThemeSelectFragment fragment;

    public NetworkErrorToast(ThemeSelectFragment themeSelectFragment) {
        this.fragment = themeSelectFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Fragment fragment2 = this.fragment;
        j_2.e(fragment2, "this$0");
        b_2.f(fragment2.f0(), R.string.check_network_connection, 5);
    }
}
