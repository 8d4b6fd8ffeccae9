// Stand-in for FingerprintIdentify (not served here): the listener type of an identification.
package com.wei.android.lib.fingerprintidentify.base;

public abstract class BaseFingerprint {
    public interface IdentifyListener {
        void onSucceed();

        /** A finger that is not enrolled; availableTimes tries are left. */
        void onNotMatch(int availableTimes);

        /** No more tries, or the reader stopped (locked out when isDeviceLocked). */
        void onFailed(boolean isDeviceLocked);
    }
}
