package app.lock.state;

import d.g.b.b.a.a0.UnifiedNativeAd;
import i.l.b.Intrinsics;

public final class AdsViewState extends LockItemViewState {

    public UnifiedNativeAd unifiedNativeAd = null;

    // The passed ad is not stored; the field keeps its default until set directly.
    public AdsViewState(UnifiedNativeAd unifiedNativeAd) {
    }

    /**
     * Two ad states are equal when they hold equal ads by the ad's own equals, both null counting
     * as equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdsViewState)) {
            return false;
        }
        AdsViewState adsViewState = (AdsViewState) other;
        if (!Intrinsics.areEqual(unifiedNativeAd, adsViewState.unifiedNativeAd)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        UnifiedNativeAd unifiedNativeAd = this.unifiedNativeAd;
        // A null ad hashes to 0, which keeps hashCode consistent with equals.
        return unifiedNativeAd == null ? 0 : unifiedNativeAd.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AppLockItemAdsViewState(");
        sb.append("unifiedNativeAd=");
        sb.append(unifiedNativeAd);
        sb.append(')');
        return sb.toString();
    }
}
