/*
 * Sets a banner container's visibility from ad events. A failed load always hides it. A successful
 * load shows it only when showBanner was true at construction. Opening the ad writes false under
 * KEY_IS_RELOAD in the same shared preferences file that AdLoadListener uses.
 */
package app.ads.interstitial;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class BannerAdListener extends AdListener {
   public final Context appContext;
   public final boolean showBanner;
   public final FrameLayout bannerContainer;

   // Hides the container when the ad fails to load.
   @Override
   public void onAdFailedToLoad(LoadAdError adError) {
      // This hides the container even when showBanner is true, so an empty slot takes no layout
      // space.
      this.bannerContainer.setVisibility(View.GONE);
   }

   public BannerAdListener(boolean showBanner, FrameLayout bannerContainer, Context appContext) {
      this.showBanner = showBanner;
      this.bannerContainer = bannerContainer;
      this.appContext = appContext;
   }

   // Clears the reload flag.
   @Override
   public void onAdOpened() {
      Context context = this.appContext;
      SharedPreferences.Editor editor = context.getSharedPreferences("com.evtanix.applock", 0).edit();
      editor.putBoolean("KEY_IS_RELOAD", false);
      editor.apply();
   }

   // Shows the container only if the banner is wanted.
   @Override
   public void onAdLoaded() {
      FrameLayout container;
      int visibility;
      if(this.showBanner) {
         container = this.bannerContainer;
         // 0 is View.VISIBLE and 8 is View.GONE. GONE, unlike INVISIBLE, also removes the
         // container from layout.
         visibility = 0;
      } else {
         container = this.bannerContainer;
         visibility = 8;
      }

      container.setVisibility(visibility);
   }
}
