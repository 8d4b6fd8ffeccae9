/*
 * Opens OverlayValidationActivity in change-password mode when clicked, with request code 2009, so
 * SettingsActivity receives the outcome in onActivityResult.
 */
package app.settings.di;

import android.content.Intent;
import android.view.View;

import com.evtanix.applock.ui.activity.main.settings.SettingsActivity;
import com.evtanix.applock.ui.activity.password.overlay.activity.OverlayValidationActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ChangePasswordClickListener
    implements android.view.View.OnClickListener
{

    public ChangePasswordClickListener(SettingsActivity settingsactivity)
    {
        activity = settingsactivity;
    }

    @Override
    public final void onClick(View view)
    {
        SettingsActivity settingsactivity = activity;
        Intrinsics.checkNotNullParameter(settingsactivity, "this$0");
        // This repeats the previous null check on the same object under the name context, and
        // passes whenever the first one does.
        Intrinsics.checkNotNullParameter(settingsactivity, "context");
        Intent intent = new Intent(settingsactivity, OverlayValidationActivity.class);
        intent.putExtra("EXTRA_CHANGE_PASSWORD", true);
        settingsactivity.startActivityForResult(intent, 2009);
    }

    public final SettingsActivity activity;
}
