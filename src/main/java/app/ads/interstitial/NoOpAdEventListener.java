package app.ads.interstitial;

import com.google.android.gms.ads.VideoController;

/**
 * Empty onVideoEnd(), for places that need video callbacks where no action is wanted.
 */
public final class NoOpAdEventListener extends VideoController.VideoLifecycleCallbacks {
   @Override
   public void onVideoEnd() {
   }
}
