package app.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * One instance per showAd call. It holds that call's callback and the context used for reloading.
 * adShown is static, so overlapping show requests share the once-only reload.
 */
public final class FullScreenCallback extends FullScreenContentCallback {
   public final InterstitialAds.AdCallback callback;
   public final InterstitialAds ads;
   public final Context context;

   // Runs the callback and loads the next ad.
   @Override
   public void onAdDismissedFullScreenContent() {
      // Null when the show came through show().
      InterstitialAds.AdCallback callback = this.callback;
      if(callback != null) {
         callback.onDone();
      }

      this.ads.loadAd(this.context);
   }

   // Runs the callback, as a dismissed ad does; reloads only once per show request.
   @Override
   public void onAdFailedToShowFullScreenContent(AdError error) {
      InterstitialAds.AdCallback callback = this.callback;
      if(callback != null) {
         callback.onDone();
      }

      if(!InterstitialAds.adShown) {
         InterstitialAds.adShown = true;
         this.ads.loadAd(this.context);
      }

   }

   // The shown ad cannot be used again.
   @Override
   public void onAdShowedFullScreenContent() {
      this.ads.interstitialAd = null;
   }

   public FullScreenCallback(InterstitialAds.AdCallback callback, InterstitialAds ads, Context context) {
      this.callback = callback;
      this.ads = ads;
      this.context = context;
   }
}
