package app.config.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.applock.utils.HashUtils;

/** Typed access to the app's preferences file: the recovery e-mail, the super password, the lock PIN and the intruder switch. */
public final class AppLockerPreferences {
    public static final String KEY_SUPER_PASSWORD = "KEY_SUPER_PASSWORD";
    public static final String KEY_INTRUDER_ENABLE = "KEY_INTRUDER_ENABLE";
    public static final String KEY_PIN = "KEY_PIN";

    public final SharedPreferences sharedPreferences;

    public AppLockerPreferences(Context context) {
        sharedPreferences = context.getSharedPreferences("com.evtanix.applock", 0);
    }

    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    /** The recovery e-mail, stored encoded under KEY_EMAIL; empty when none is set. */
    public String getEmail() {
        String encoded = sharedPreferences.getString("KEY_EMAIL", "");
        String email = encoded.isEmpty() ? null : HashUtils.decode(encoded);
        return email == null ? "" : email;
    }

    public String getSuperPassword() {
        return sharedPreferences.getString(KEY_SUPER_PASSWORD, "");
    }

    public void setSuperPassword(String password) {
        sharedPreferences.edit().putString(KEY_SUPER_PASSWORD, password).apply();
    }

    /** The lock PIN, encoded with PinUtils; empty when the lock is a pattern. */
    public String getPin() {
        return sharedPreferences.getString(KEY_PIN, "");
    }

    /** Saves the lock PIN (encoded); an empty one makes the lock a pattern again. */
    public void setPin(String encodedPin) {
        sharedPreferences.edit().putString(KEY_PIN, encodedPin).apply();
    }

    public boolean hasPin() {
        return !getPin().isEmpty();
    }

    /** A lock was set up in the first-run wizard and it is not a PIN, so it is the saved pattern. */
    public boolean hasPattern() {
        return !sharedPreferences.getBoolean("KEY_IS_FIRST_CREATE_PASSWORD", true) && !hasPin();
    }

    public boolean isIntruderEnabled() {
        return sharedPreferences.getBoolean(KEY_INTRUDER_ENABLE, false);
    }
}
