/*
 * List item state that carries one native ad and compares by that ad. Two states are equal when
 * their ads are equal by the ad's own equals or both are null, and hashCode returns 0 for null so
 * it agrees with equals.
 */
package app.lock.state;

import com.google.android.gms.ads.nativead.NativeAd;
import kotlin.jvm.internal.Intrinsics;

public final class AdsViewState extends LockItemViewState {

    /**
     * Mutable and may be null. Changing it while the state sits in a hash-based collection changes
     * its hash.
     */
    public NativeAd unifiedNativeAd = null;

    public AdsViewState(NativeAd unifiedNativeAd) {
        this.unifiedNativeAd = unifiedNativeAd;
    }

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
        NativeAd unifiedNativeAd = this.unifiedNativeAd;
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
