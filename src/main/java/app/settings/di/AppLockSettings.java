/*
 * View model that writes lock settings into the SharedPreferences held by AppLockerPreferences.
 * Each setter opens its own editor and stores one key, so the setters can be called in any order.
 */
package app.settings.di;

import android.app.Application;
import android.content.SharedPreferences;

import app.config.preferences.AppLockerPreferences;
import app.ui.base.viewmodel.AppAndroidViewModel;

public final class AppLockSettings extends AppAndroidViewModel {

    public final AppLockerPreferences appLockerPreferences;

    public AppLockSettings(Application application, AppLockerPreferences appLockerPreferences) {
        super(application);
        this.appLockerPreferences = appLockerPreferences;
    }


    /**
     * Stores the value under KEY_LOCK_SETTING_APP exactly as given; no range check is made.
     */
    public final void setLockSetting(int lockSetting) {
        AppLockerPreferences appLockerPreferences = this.appLockerPreferences;
        SharedPreferences.Editor edit = appLockerPreferences.sharedPreferences.edit();
        edit.putInt("KEY_LOCK_SETTING_APP", lockSetting);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so readers in this process see the new value immediately.
        edit.apply();
    }


    public final void setFingerprintEnabled(boolean isEnabled) {
        SharedPreferences.Editor edit = appLockerPreferences.sharedPreferences.edit();
        edit.putBoolean("KEY_IS_FINGERPRINT_ENABLE", isEnabled);
        edit.apply();
    }

    /**
     * Writes KEY_IS_RELOAD, the flag ApplyThemeConfirmListener also clears directly before asking
     * for storage permission.
     */
    public final void setReload(boolean isReload) {
        SharedPreferences.Editor edit = appLockerPreferences.sharedPreferences.edit();
        edit.putBoolean("KEY_IS_RELOAD", isReload);
        edit.apply();
    }

}
