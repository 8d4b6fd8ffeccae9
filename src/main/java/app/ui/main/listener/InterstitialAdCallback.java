/*
 * Stores each loaded native ad in the activity's adController field, replacing any earlier one.
 * Closed events and failed events, whatever their error code, are ignored.
 */
package app.ui.main.listener;

import com.google.android.gms.ads.nativead.NativeAd;

import com.evtanix.applock.ui.activity.main.MainActivity;

import app.ads.interstitial.NativeAdLoader;

public final class InterstitialAdCallback implements NativeAdLoader.AdCallback {
    public final MainActivity activity;

    public InterstitialAdCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFailed(int i) {
    }

    @Override
    public void onAdLoaded(NativeAd nativeAd) {
        this.activity.adController = nativeAd;
    }
}
