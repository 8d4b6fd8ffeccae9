/*
 * Handles the adminDialog button that keeps protection: it dismisses the dialog if it exists and
 * sets switchPreventApplicationUninstall back to checked.
 */
package app.settings.di;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.main.settings.SettingsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ProtectUninstallDismissListener
    implements android.view.View.OnClickListener
{

    public ProtectUninstallDismissListener(SettingsActivity settingsactivity)
    {
        activity = settingsactivity;
    }

    @Override
    public final void onClick(View view)
    {
        SettingsActivity settingsactivity = activity;
        Intrinsics.checkNotNullParameter(settingsactivity, "this$0");
        // If AdminSwitchListener is attached to that switch, rechecking it runs its switch-on
        // path, which finds admin still active and does nothing more.
        if(settingsactivity.adminDialog != null)
            settingsactivity.adminDialog.dismiss();
        ((SwitchCompat)settingsactivity.findViewById(R.id.switchPreventApplicationUninstall)).setChecked(true);
    }

    public final SettingsActivity activity;
}
