package app.ads.interstitial;

import d.g.b.b.a.q;

/**
 * Empty a(), for places that need a q.a where no action is wanted.
 */
public final class NoOpAdEventListener extends q.a {
   @Override
   public void a() {
   }
}
