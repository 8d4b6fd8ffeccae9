/*
 * Handles the adminDialog button that removes the app's device admin. After dismissing the dialog,
 * it allows removal only when SystemClock.elapsedRealtime, the time since boot, exceeds five
 * minutes. Otherwise it sets switchPreventApplicationUninstall back to checked and shows a warning
 * toast.
 */
package app.settings.di;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.main.settings.AdminReceiver;
import com.evtanix.applock.ui.activity.main.settings.SettingsActivity;

import app.lock.util.ToastUtils;

import kotlin.jvm.internal.Intrinsics;

public final class RemoveAdminClickListener
    implements android.view.View.OnClickListener
{

    public RemoveAdminClickListener(SettingsActivity settingsactivity)
    {
        activity = settingsactivity;
    }

    @Override
    public final void onClick(View view)
    {
        SettingsActivity settingsactivity = activity;
        Intrinsics.checkNotNullParameter(settingsactivity, "this$0");
        if(settingsactivity.adminDialog != null)
            settingsactivity.adminDialog.dismiss();
        // admin can only be removed once the device has been up for more than 5 minutes
        if(SystemClock.elapsedRealtime() > 300000L)
        {
            // 300000 ms is 5 × 60 × 1000. At one minute after boot (60000 ms) the else branch runs
            // and admin stays active.
            DevicePolicyManager devicepolicymanager = settingsactivity.devicePolicyManager;
            if(devicepolicymanager == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("devicePolicyManager");
                throw null;
            }
            // removeActiveAdmin deactivates AdminReceiver as a device admin; the switch is left
            // unchecked, as the user set it.
            devicepolicymanager.removeActiveAdmin(new ComponentName(settingsactivity, AdminReceiver.class));
        } else
        {
            ((SwitchCompat)settingsactivity.findViewById(R.id.switchPreventApplicationUninstall)).setChecked(true);
            ToastUtils.show(settingsactivity, R.string.msg_warning_remove_admin, 2);
        }
    }

    public final SettingsActivity activity;
}
