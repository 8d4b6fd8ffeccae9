/*
 * Routes a view click on the settings screen to the activity's onBackPressed, so it acts like the
 * system back action.
 */
package app.settings.di;

import android.view.View;

import com.evtanix.applock.ui.activity.main.settings.SettingsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsBackClickListener
    implements android.view.View.OnClickListener
{

    public SettingsBackClickListener(SettingsActivity settingsactivity)
    {
        activity = settingsactivity;
    }

    @Override
    public final void onClick(View view)
    {
        SettingsActivity settingsactivity = activity;
        // Throws if the listener was constructed with a null activity.
        Intrinsics.checkNotNullParameter(settingsactivity, "this$0");
        settingsactivity.onBackPressed();
    }

    public final SettingsActivity activity;
}
