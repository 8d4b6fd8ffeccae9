/*
 * Keeps the most recently loaded native ad on the configuration activity and destroys the one it
 * replaces. Load failures and ad closes are ignored.
 */
package app.lock.ui.configuration.listener;

import com.google.android.gms.ads.nativead.NativeAd;

import app.ads.interstitial.NativeAdLoader;

import com.evtanix.applock.ui.activity.main.configuration.ConfigurationActivity;

public final class AdCallbackListener implements NativeAdLoader.AdCallback {
    public final ConfigurationActivity activity;

    public AdCallbackListener(ConfigurationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(NativeAd ad) {
        // release the previously loaded ad before keeping the new one
        NativeAd fullScreenAd = activity.nativeAd;
        if (fullScreenAd != null) {
            fullScreenAd.destroy();
        }
        // The activity holds at most one ad through this field. A later load releases this one in
        // turn.
        activity.nativeAd = ad;
    }

    @Override
    public void onAdFailed(int errCode) {
    }

    @Override
    public void onAdClosed() {
    }
}
