package app.ui.main.fragment;

import android.os.RemoteException;

import d.g.b.b.a.l_2;
import d.g.b.b.a.x.b.g1;

import i.l.b.j_2;

/**
 * On a load error, the fragment still refreshes its list from any ads already queued, provided the
 * interstitial ad object exists.
 */
public final class AdLoadListener extends d.g.b.b.a.c_2 {
    public final AppLockListFragment fragment;

    public AdLoadListener(AppLockListFragment appLockListFragment) {
        this.fragment = appLockListFragment;
    }

    @Override
    public void c(l_2 error) {
        j_2.e(error, "p0");
        d.g.b.b.a.d_2 adLoader = this.fragment.interstitialAd;
        if (adLoader != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                adLoader.c.e();
            } catch (RemoteException e) {
                g1.j("Failed to check if ad is loading.", e);
            }
            this.fragment.refreshItems();
        }
    }
}
