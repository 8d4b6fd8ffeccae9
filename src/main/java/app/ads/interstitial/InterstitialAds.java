/*
 * Keeps one preloaded interstitial ad and shows it on request. loadAd takes the ad unit from the
 * full_id string resource and stores the loaded ad, or null on failure. showAd attaches a
 * FullScreenCallback, which clears the stored ad once shown and reloads after it is dismissed or
 * fails to show. When ads are disabled, not wanted now or not ready, the caller's callback runs at
 * once. Unless ads are disabled, a new load then starts.
 */
package app.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.evtanix.applock.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.util.ViewUtils;

public final class InterstitialAds {
   /**
    * Null before any load succeeds, after a failed load, and once an ad has been shown.
    */
   public InterstitialAd interstitialAd;
   public static InterstitialAds instance;
   /**
    * Static, so every instance shares it. showAd resets it, and FullScreenCallback sets it.
    */
   public static boolean adShown;

   public final void loadAd(Context context) {
      String adUnitId = context.getString(R.string.full_id);
      AdRequest request = new AdRequest.Builder().build();
      InterstitialAd.load(context, adUnitId, request, new InterstitialAdLoadCallback() {
         // Loading failed: forget any previous ad.
         @Override
         public void onAdFailedToLoad(LoadAdError adError) {
            InterstitialAds.this.interstitialAd = null;
         }

         // Loading succeeded: keep the ad for the next show.
         @Override
         public void onAdLoaded(InterstitialAd ad) {
            InterstitialAds.this.interstitialAd = ad;
         }
      });
   }

   public final void show(Context context) {
      this.showAd(context, (InterstitialAds.AdCallback)null, true);
   }

   public final void showAd(Context context, InterstitialAds.AdCallback callback, boolean showNow) {
      // The reset lets a failed show reload at most once for this request.
      adShown = false;
      InterstitialAd ad = this.interstitialAd;
      if(ad != null) {
         // The callback is attached before the checks below, so it is already in place when the ad
         // is shown.
         ad.setFullScreenContentCallback(new FullScreenCallback(callback, this, context));
      }

      if(!ViewUtils.canShowAds()) {
         if(callback != null) {
            callback.onDone();
         }

      } else {
         if(showNow) {
            ad = this.interstitialAd;
            // The cast needs an Activity context; any other context throws ClassCastException.
            if(ad != null) {
               // The next ad is loaded by the full screen callback.
               ad.show((Activity)context);
               return;
            }
            if(callback != null) {
               callback.onDone();
            }
         } else if(callback != null) {
            callback.onDone();
         }

         // No ad was shown, so a load starts for the next call.
         this.loadAd(context);
      }
   }

   public final void showWithCallback(Context context, InterstitialAds.AdCallback callback) {
      this.showAd(context, callback, true);
   }

   // Used by the holder of the shared instance; the marker is not used.
   public InterstitialAds(kotlin.jvm.internal.DefaultConstructorMarker marker) {
   }

   public interface AdCallback {
      void onDone();
   }
}
