package app.ui.main.fragment;

import android.os.RemoteException;

import d.g.b.b.a.x.b.g1;

import i.l.b.j_2;

/**
 * Queues each loaded native ad on the fragment. The list is refreshed only when the interstitial
 * ad object exists; otherwise the ad stays queued.
 */
public final class AdLoadedCallback implements d.g.b.b.a.a0.b_2.c_2 {
    public final AppLockListFragment fragment;

    public AdLoadedCallback(AppLockListFragment appLockListFragment) {
        this.fragment = appLockListFragment;
    }

    @Override
    public final void a(d.g.b.b.a.a0.b_2 nativeAd) {
        AppLockListFragment fragment = this.fragment;
        j_2.e(fragment, "this$0");
        fragment.pendingAds.add(nativeAd);
        d.g.b.b.a.d_2 adLoader = fragment.interstitialAd;
        if (adLoader != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                adLoader.c.e();
            } catch (RemoteException e) {
                g1.j("Failed to check if ad is loading.", e);
            }
            fragment.refreshItems();
        }
    }
}
