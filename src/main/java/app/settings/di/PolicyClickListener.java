/*
 * Opens PolicyActivity from settings with a plain explicit intent; no extras are sent and no
 * result is requested.
 */
package app.settings.di;

import android.content.Intent;
import android.view.View;

import com.evtanix.applock.ui.activity.main.settings.SettingsActivity;
import com.evtanix.applock.ui.activity.policy.PolicyActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PolicyClickListener
    implements android.view.View.OnClickListener
{

    public PolicyClickListener(SettingsActivity settingsactivity)
    {
        activity = settingsactivity;
    }

    @Override
    public final void onClick(View view)
    {
        SettingsActivity settingsactivity = activity;
        Intrinsics.checkNotNullParameter(settingsactivity, "this$0");
        // Both null checks test the same activity reference, first under the name this$0 and then
        // as context.
        Intrinsics.checkNotNullParameter(settingsactivity, "context");
        settingsactivity.startActivity(new Intent(settingsactivity, PolicyActivity.class));
    }

    public final SettingsActivity activity;
}
