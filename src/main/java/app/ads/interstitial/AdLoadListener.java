/*
 * Passes Google Mobile Ads events on to a NativeAdLoader.AdCallback. A failed load passes on the
 * SDK's error code, and a successful load calls the callback's onAdClosed. A click writes false
 * under KEY_IS_RELOAD in the app's shared preferences.
 */
package app.ads.interstitial;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class AdLoadListener extends AdListener {
   public final NativeAdLoader.AdCallback listener;
   public final Context appContext;

   // Clears the reload flag.
   @Override
   public void onAdClicked() {
      Context context = this.appContext;
      // Mode 0 is MODE_PRIVATE, and apply writes in the background, so the click callback does not
      // wait on disk.
      SharedPreferences.Editor editor = context.getSharedPreferences("com.evtanix.applock", 0).edit();
      editor.putBoolean("KEY_IS_RELOAD", false);
      editor.apply();
   }

   @Override
   public void onAdFailedToLoad(LoadAdError error) {
      NativeAdLoader.AdCallback listener = this.listener;
      // A null callback silently drops the event.
      if(listener != null) {
         listener.onAdFailed(error.getCode());
      }

   }

   public AdLoadListener(NativeAdLoader.AdCallback listener, Context appContext) {
      this.listener = listener;
      this.appContext = appContext;
   }

   @Override
   public void onAdLoaded() {
      NativeAdLoader.AdCallback listener = this.listener;
      if(listener != null) {
         listener.onAdClosed();
      }

   }
}
