/*
 * Writes the switch state straight to shared preferences under KEY_ASK_LOOKING_NEW_APPLICATION
 * each time it changes.
 */
package app.settings.di;

import android.widget.CompoundButton;

import com.evtanix.applock.ui.activity.main.settings.SettingsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AskNewAppSwitchListener
    implements android.widget.CompoundButton.OnCheckedChangeListener
{

    public AskNewAppSwitchListener(SettingsActivity settingsactivity)
    {
        activity = settingsactivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
    {
        SettingsActivity settingsactivity = activity;
        Intrinsics.checkNotNullParameter(settingsactivity, "this$0");
        // apply() saves asynchronously, so the call returns before the value reaches disk; there
        // is no success result to check.
        settingsactivity.getViewModel().appLockerPreferences.sharedPreferences.edit().putBoolean("KEY_ASK_LOOKING_NEW_APPLICATION", flag).apply();
    }

    public final SettingsActivity activity;
}
