/*
 * Handles the fingerprint switch in settings. Turning it on checks, through FingerprintIdentify,
 * first for hardware and then for an enrolled fingerprint. Fingerprint is enabled in the view
 * model only when both checks pass; each failing case resets the switch to off. Turning it off
 * disables fingerprint directly. Every change ends by posting EVENT_UPDATE_FINGERPRINT on the
 * default EventBus.
 */
package app.settings.di;

import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;

import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.main.settings.SettingsActivity;

import app.ui.base.EventMessage;
import app.util.ViewUtils;
import app.lock.util.ToastUtils;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

public final class FingerprintSwitchListener
    implements android.widget.CompoundButton.OnCheckedChangeListener
{

    public FingerprintSwitchListener(SettingsActivity settingsactivity)
    {
        activity = settingsactivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
    {
        SettingsActivity settingsactivity = activity;
        Intrinsics.checkNotNullParameter(settingsactivity, "this$0");
        if(flag)
        {
            FingerprintIdentify fingerprintidentify = settingsactivity.mFingerprintIdentify;
            // mFingerprintIdentify is late-initialized; a change before it is set throws an
            // uninitialized-property exception.
            if(fingerprintidentify == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("mFingerprintIdentify");
                throw null;
            }
            // Without fingerprint hardware, the setting is forced off and the user is told fingerprints
            // are unsupported.
            if(!fingerprintidentify.isHardwareEnable())
            {
                settingsactivity.getViewModel().setFingerprintEnabled(false);
                ((SwitchCompat)settingsactivity.findViewById(R.id.switchSettingsFingerprint)).setChecked(false);
                ToastUtils.show(settingsactivity, R.string.msg_phone_does_not_support_fingerprints, 2);
            } else
            {
                // The field is read and null-checked again before the enrollment test.
                fingerprintidentify = settingsactivity.mFingerprintIdentify;
                if(fingerprintidentify == null)
                {
                    Intrinsics.throwUninitializedPropertyAccessException("mFingerprintIdentify");
                    throw null;
                }
                // Without an enrolled fingerprint, lock setting 3 is stored, the switch is reset and the
                // dialog is shown instead of enabling the setting.
                if(!fingerprintidentify.isRegisteredFingerprint())
                {
                    // If this listener is attached to switchSettingsFingerprint, the
                    // setChecked(false) that follows calls it again with false. That nested call
                    // disables fingerprint and posts an extra event before this call resumes.
                    settingsactivity.getViewModel().setLockSetting(3);
                    ((SwitchCompat)settingsactivity.findViewById(R.id.switchSettingsFingerprint)).setChecked(false);
                    if(settingsactivity.fingerprintDialog != null)
                        settingsactivity.fingerprintDialog.show();
                    ViewUtils.setupDialog(settingsactivity, settingsactivity.fingerprintDialog);
                } else
                {
                    // Fingerprint is enabled only with both the hardware and an enrolled fingerprint.
                    settingsactivity.getViewModel().setFingerprintEnabled(true);
                }
            }
        } else
        {
            // Switching off needs no hardware or enrollment checks.
            settingsactivity.getViewModel().setFingerprintEnabled(false);
        }
        // The event is posted after every branch, including the ones that turn the switch back
        // off.
        EventBus.getDefault().post(new EventMessage("EVENT_UPDATE_FINGERPRINT"));
    }

    public final SettingsActivity activity;
}
