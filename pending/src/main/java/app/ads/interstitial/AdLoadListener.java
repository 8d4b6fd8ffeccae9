package app.ads.interstitial;

import android.content.Context;
import android.content.SharedPreferences;

import d.g.b.b.a.l_2;

/**
 * Forwards ad events to an optional listener; each callback checks it for null.
 */
public final class AdLoadListener extends d.g.b.b.a.c_2 {
   public final NativeAdLoader.AdCallback listener;
   public final Context appContext;

   // Clears the reload flag.
   @Override
   public void L() {
      Context context = this.appContext;
      // Same preferences file and key as BannerAdListener.
      SharedPreferences.Editor editor = context.getSharedPreferences("com.evtanix.applock", 0).edit();
      editor.putBoolean("KEY_IS_RELOAD", false);
      editor.apply();
   }

   @Override
   public void c(l_2 error) {
      NativeAdLoader.AdCallback listener = this.listener;
      if(listener != null) {
         // Only the error's a field reaches the listener.
         listener.onAdFailed(error.a);
      }

   }

   public AdLoadListener(NativeAdLoader.AdCallback listener, Context appContext) {
      this.listener = listener;
      this.appContext = appContext;
   }

   @Override
   public void e() {
      NativeAdLoader.AdCallback listener = this.listener;
      if(listener != null) {
         listener.onAdClosed();
      }

   }
}
