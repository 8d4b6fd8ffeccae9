/*
 * Handles the fingerprintDialog button that leads to system settings. It dismisses the dialog,
 * clears the reload flag and opens a settings screen for result with request code 2004.
 */
package app.settings.di;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.evtanix.applock.ui.activity.main.settings.SettingsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SecuritySettingsClickListener
    implements android.view.View.OnClickListener
{

    public SecuritySettingsClickListener(SettingsActivity settingsactivity)
    {
        activity = settingsactivity;
    }

    @Override
    public final void onClick(View view)
    {
        SettingsActivity settingsactivity = activity;
        Intrinsics.checkNotNullParameter(settingsactivity, "this$0");
        if(settingsactivity.fingerprintDialog != null)
            settingsactivity.fingerprintDialog.dismiss();
        settingsactivity.getViewModel().setReload(false);
        Intent intent;
        // When Build.MANUFACTURER equals the one name checked here, the general settings screen
        // opens; every other device gets the security settings screen. The comparison is exact and
        // case-sensitive.
        if(Intrinsics.areEqual(Build.MANUFACTURER, "Xiaomi"))
            intent = new Intent("android.settings.SETTINGS");
        else
            intent = new Intent("android.settings.SECURITY_SETTINGS");
        settingsactivity.startActivityForResult(intent, 2004);
    }

    public final SettingsActivity activity;
}
