package app.ui.main.fragment;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.jvm.internal.Intrinsics;

/**
 * Queues each loaded native ad on the fragment. The list is refreshed only when the ad loader
 * exists; otherwise the ad stays queued.
 */
public final class AdLoadedCallback implements NativeAd.OnNativeAdLoadedListener {
    public final AppLockListFragment fragment;

    public AdLoadedCallback(AppLockListFragment appLockListFragment) {
        this.fragment = appLockListFragment;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        AppLockListFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.pendingAds.add(nativeAd);
        AdLoader adLoader = fragment.adLoader;
        if (adLoader != null) {
            adLoader.isLoading();
            fragment.refreshItems();
        }
    }
}
