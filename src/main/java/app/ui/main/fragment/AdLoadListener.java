package app.ui.main.fragment;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;

import kotlin.jvm.internal.Intrinsics;

/**
 * On a load error, the fragment still refreshes its list from any ads already queued, provided the
 * ad loader exists.
 */
public final class AdLoadListener extends AdListener {
    public final AppLockListFragment fragment;

    public AdLoadListener(AppLockListFragment appLockListFragment) {
        this.fragment = appLockListFragment;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Intrinsics.checkNotNullParameter(error, "p0");
        AdLoader adLoader = this.fragment.adLoader;
        if (adLoader != null) {
            adLoader.isLoading();
            this.fragment.refreshItems();
        }
    }
}
