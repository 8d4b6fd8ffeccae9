// Stand-in for FingerprintIdentify (not served here): whether the device has a fingerprint reader
// and a fingerprint enrolled, answered by AndroidX's FingerprintManagerCompat.
package com.wei.android.lib.fingerprintidentify;

import android.content.Context;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

public class FingerprintIdentify {
    private final FingerprintManagerCompat fingerprints;

    public FingerprintIdentify(Context context) {
        fingerprints = FingerprintManagerCompat.from(context);
    }

    public boolean isHardwareEnable() {
        return fingerprints.isHardwareDetected();
    }

    public boolean isRegisteredFingerprint() {
        return fingerprints.hasEnrolledFingerprints();
    }
}
