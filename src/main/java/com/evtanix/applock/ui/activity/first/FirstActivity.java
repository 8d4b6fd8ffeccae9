/*
 * Routes each launch to setup or to the splash screen using flags in the com.evtanix.applock
 * preferences file. While setup is pending, the first run also seeds a default configuration and
 * lock themes through DatabaseHelper, then clears KEY_IS_FIRST so seeding happens once.
 */
package com.evtanix.applock.ui.activity.first;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.config.ThemeConfigs;

import app.database.DatabaseHelper;

import app.database.ConfigurationModel;

import com.evtanix.applock.ui.activity.splash.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FirstActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle bundle) {
        Intent intent;
        super.onCreate(bundle);
        Intrinsics.checkNotNullParameter(this, "context");
        SharedPreferences sharedPref = getSharedPreferences("com.evtanix.applock", 0);
        SharedPreferences.Editor editor = sharedPref.edit();
        // Reset to false on every launch, before any routing decision.
        editor.putBoolean("KEY_FINISH_ALL_ACTIVITY", false);
        editor.apply();
        // A missing flag reads as true, so a fresh install goes to FirstAllActivity; once it holds
        // false, launches go to SplashActivity.
        if (sharedPref.getBoolean("KEY_IS_FIRST_CREATE_PASSWORD", true)) {
            DatabaseHelper appLockDbHelper = new DatabaseHelper(this);
            Intrinsics.checkNotNullParameter(this, "context");
            // On the very first launch, seed the default configuration
            if (getSharedPreferences("com.evtanix.applock", 0).getBoolean("KEY_IS_FIRST", true)) {
                Intrinsics.checkNotNullParameter(appLockDbHelper, "appLockHelper");
                appLockDbHelper.insertConfiguration(new ConfigurationModel(0, "", "", "", false, 0, 0, 0, 0, null, false, 2032));
                ThemeConfigs.applyLockThemes(appLockDbHelper, true);
                Intrinsics.checkNotNullParameter(this, "context");
                SharedPreferences.Editor editor2 = getSharedPreferences("com.evtanix.applock", 0).edit();
                // Set only after the insert and theme call return, so a crash before this point
                // leaves the flag true and seeding runs again.
                editor2.putBoolean("KEY_IS_FIRST", false);
                editor2.apply();
            }
            Intrinsics.checkNotNullParameter(this, "context");
            intent = new Intent(this, FirstAllActivity.class);
        } else {
            Intrinsics.checkNotNullParameter(this, "context");
            intent = new Intent(this, SplashActivity.class);
        }
        startActivity(intent);
        // Finishing drops this routing screen from the back stack, so Back from the next screen
        // does not return here.
        finish();
    }
}
