/*
 * Opens the app's store listing through an ACTION_VIEW intent for a fixed web address.
 */
package app.settings.di;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.evtanix.applock.ui.activity.main.settings.SettingsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RateAppClickListener
    implements android.view.View.OnClickListener
{

    public RateAppClickListener(SettingsActivity settingsactivity)
    {
        activity = settingsactivity;
    }

    @Override
    public final void onClick(View view)
    {
        SettingsActivity settingsactivity = activity;
        Intrinsics.checkNotNullParameter(settingsactivity, "this$0");
        // The reload flag is cleared before leaving the app, as the other settings paths here do
        // before opening outside screens.
        settingsactivity.getViewModel().setReload(false);
        // Any exception from startActivity, such as no app being able to handle the address, is
        // printed and swallowed, leaving the user on settings.
        try
        {
            settingsactivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=com.evtanix.applock")));
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    public final SettingsActivity activity;
}
