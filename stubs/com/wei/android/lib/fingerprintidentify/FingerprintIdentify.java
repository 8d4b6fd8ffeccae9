// Stand-in for FingerprintIdentify (not served here): whether the device has a fingerprint reader
// and a fingerprint enrolled, and an identification, all done by AndroidX's FingerprintManagerCompat.
package com.wei.android.lib.fingerprintidentify;

import android.content.Context;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;

public class FingerprintIdentify {
    private static final int ERROR_CANCELED = 5;
    private static final int ERROR_LOCKOUT = 7;

    private final FingerprintManagerCompat fingerprints;
    private CancellationSignal cancellation;

    public FingerprintIdentify(Context context) {
        // This stub asks only AndroidX's FingerprintManagerCompat, while the library also tries
        // vendor fingerprint SDKs where the platform API is absent.
        fingerprints = FingerprintManagerCompat.from(context);
    }

    public boolean isHardwareEnable() {
        return fingerprints.isHardwareDetected();
    }

    public boolean isRegisteredFingerprint() {
        return fingerprints.hasEnrolledFingerprints();
    }

    /** Waits for a finger; after maxAvailableTimes fingers that do not match it gives up. */
    public void startIdentify(int maxAvailableTimes, BaseFingerprint.IdentifyListener listener) {
        cancelIdentify();
        CancellationSignal signal = new CancellationSignal();
        cancellation = signal;
        fingerprints.authenticate(null, 0, signal, new FingerprintManagerCompat.AuthenticationCallback() {
            private int availableTimes = maxAvailableTimes;

            @Override
            public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                cancellation = null;
                listener.onSucceed();
            }

            @Override
            public void onAuthenticationFailed() {
                availableTimes--;
                if (availableTimes > 0) {
                    listener.onNotMatch(availableTimes);
                } else {
                    cancelIdentify();
                    listener.onFailed(false);
                }
            }

            @Override
            public void onAuthenticationError(int errMsgId, CharSequence errString) {
                if (errMsgId != ERROR_CANCELED && signal == cancellation) {
                    cancellation = null;
                    listener.onFailed(errMsgId == ERROR_LOCKOUT);
                }
            }
        }, null);
    }

    public void cancelIdentify() {
        if (cancellation != null) {
            CancellationSignal signal = cancellation;
            cancellation = null;
            signal.cancel();
        }
    }
}
