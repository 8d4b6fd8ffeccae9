/*
 * Wires the settings screen. setupViews gets the device policy manager and the fingerprint helper,
 * attaches a listener to each settings row, and builds the remove-admin and fingerprint dialogs.
 * Each onResume calls showSwitches, so the three switches match the current state, including a
 * device admin turned on or off outside this screen. Every activity result resets the view model's
 * lock setting, and a RESULT_OK for request 2009 then opens ChangePasswordActivity.
 */
package com.evtanix.applock.ui.activity.main.settings;

import android.app.Dialog;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.main.settings.email.EmailActivity;
import com.google.android.material.appbar.MaterialToolbar;
import com.evtanix.applock.ui.activity.password.changepassword.ChangePasswordActivity;
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;

import app.settings.di.AdminSwitchListener;
import app.settings.di.AppLockSettings;
import app.settings.di.AskNewAppSwitchListener;
import app.settings.di.ChangePasswordClickListener;
import app.settings.di.FingerprintSwitchListener;
import app.settings.di.IntrudersClickListener;
import app.settings.di.ThemeClickListener;
import app.settings.di.LockScreenClickListener;
import app.settings.di.PolicyClickListener;
import app.settings.di.ProtectUninstallDismissListener;
import app.settings.di.RateAppClickListener;
import app.settings.di.RemoveAdminClickListener;
import app.settings.di.SecuritySettingsClickListener;
import app.settings.di.SettingsBackClickListener;
import app.settings.di.SuperPasswordClickListener;
import app.ui.base.ViewModelActivity;

/**
 * The settings: fingerprint, protection against uninstalling (device admin), the new-app prompt,
 * changing the lock, the intruder photos, the lock screen options, the super password, rating and the privacy policy.
 */
public class SettingsActivity extends ViewModelActivity<AppLockSettings> {
    /**
     * Set in setupViews; showSwitches reads it on every resume.
     */
    public DevicePolicyManager devicePolicyManager;
    public FingerprintIdentify mFingerprintIdentify;
    /** Asks before the protection against uninstalling is turned off. */
    public Dialog adminDialog;
    /** Offers the system security settings to enroll a fingerprint. */
    public Dialog fingerprintDialog;

    @Override
    public Class<AppLockSettings> getViewModelClass() {
        return AppLockSettings.class;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_settings;
    }

    @Override
    public void setupViews() {
        devicePolicyManager = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);
        mFingerprintIdentify = new FingerprintIdentify(this);
        ((MaterialToolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new SettingsBackClickListener(this));
        findViewById(R.id.tvSettingsChangeLock).setOnClickListener(new ChangePasswordClickListener(this));
        findViewById(R.id.tvSettingsIntruders).setOnClickListener(new IntrudersClickListener(this));
        findViewById(R.id.tvSettingsTheme).setOnClickListener(new ThemeClickListener(this));
        findViewById(R.id.tvSettingsLockScreen).setOnClickListener(new LockScreenClickListener(this));
        findViewById(R.id.tvSettingsSuperPassword).setOnClickListener(new SuperPasswordClickListener(this));
        // The email row starts EmailActivity directly, while every other row has its own listener
        // class.
        findViewById(R.id.tvSettingsEmail).setOnClickListener(v -> startActivity(new Intent(this, EmailActivity.class)));
        findViewById(R.id.tvSettingsRate).setOnClickListener(new RateAppClickListener(this));
        findViewById(R.id.tvSettingsPolicy).setOnClickListener(new PolicyClickListener(this));

        View admin = LayoutInflater.from(this).inflate(R.layout.dialog_remove_admin, null, false);
        admin.findViewById(R.id.btnCancelRemoveAdmin).setOnClickListener(new ProtectUninstallDismissListener(this));
        admin.findViewById(R.id.btnYesRemoveAdmin).setOnClickListener(new RemoveAdminClickListener(this));
        // Not cancelable, so back and outside taps are ignored and only its two buttons act on it.
        adminDialog = new AlertDialog.Builder(this).setView(admin).setCancelable(false).create();
        View fingerprint = LayoutInflater.from(this).inflate(R.layout.dialog_fingerprint_settings, null, false);
        // The field is read at tap time, after the assignment below has run.
        fingerprint.findViewById(R.id.btnCancelFingerprint).setOnClickListener(v -> fingerprintDialog.dismiss());
        fingerprint.findViewById(R.id.btnGotoSecuritySettings).setOnClickListener(new SecuritySettingsClickListener(this));
        fingerprintDialog = new AlertDialog.Builder(this).setView(fingerprint).create();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so changes made elsewhere, such as in system
        // settings, are shown.
        showSwitches();
    }

    /** The switches show the saved settings; listeners are set after, so showing them changes nothing. */
    private void showSwitches() {
        android.content.SharedPreferences preferences = getViewModel().appLockerPreferences.sharedPreferences;
        SwitchCompat fingerprint = findViewById(R.id.switchSettingsFingerprint);
        // setChecked calls any listener that is set when the state changes, so each listener is
        // removed first; otherwise showing a saved value would run the switch's action again on
        // each resume.
        fingerprint.setOnCheckedChangeListener(null);
        // Fingerprint unlock stays off until it is enabled.
        fingerprint.setChecked(preferences.getBoolean("KEY_IS_FINGERPRINT_ENABLE", false));
        fingerprint.setOnCheckedChangeListener(new FingerprintSwitchListener(this));
        SwitchCompat uninstall = findViewById(R.id.switchPreventApplicationUninstall);
        uninstall.setOnCheckedChangeListener(null);
        // The value comes from the device policy manager rather than a preference, so it follows
        // admin changes made in system settings.
        uninstall.setChecked(devicePolicyManager.isAdminActive(new ComponentName(this, AdminReceiver.class)));
        uninstall.setOnCheckedChangeListener(new AdminSwitchListener(this));
        SwitchCompat askNewApp = findViewById(R.id.switchAskNewApp);
        askNewApp.setOnCheckedChangeListener(null);
        // The new-app prompt stays on until it is turned off.
        askNewApp.setChecked(preferences.getBoolean("KEY_ASK_LOOKING_NEW_APPLICATION", true));
        askNewApp.setOnCheckedChangeListener(new AskNewAppSwitchListener(this));
    }

    /**
     * Back from the device-admin screen (the switch shows whether protection is on now), or from
     * entering the current lock before changing it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every request and result, before the request code is checked.
        getViewModel().setLockSetting(0);
        // Request 2009 is the return from entering the current lock, and only RESULT_OK goes on to
        // setting a new one.
        if (requestCode == 2009 && resultCode == RESULT_OK) {
            startActivity(new Intent(this, ChangePasswordActivity.class));
        }
    }

    @Override
    protected void onDestroy() {
        // Both dialogs are closed before the activity goes, so neither outlives it.
        adminDialog.dismiss();
        fingerprintDialog.dismiss();
        super.onDestroy();
    }
}
