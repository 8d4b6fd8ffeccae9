/*
 * Reacts to a settings switch by comparing the requested state with whether the app's
 * AdminReceiver is an active device admin. Turning it on without active admin asks the system to
 * add the receiver, through the ADD_DEVICE_ADMIN intent with request code 2003. Turning it off
 * while admin is active does not remove admin here; it only shows and sets up the activity's
 * adminDialog.
 */
package app.settings.di;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.CompoundButton;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.main.settings.AdminReceiver;
import com.evtanix.applock.ui.activity.main.settings.SettingsActivity;

import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class AdminSwitchListener
    implements android.widget.CompoundButton.OnCheckedChangeListener
{

    public AdminSwitchListener(SettingsActivity settingsactivity)
    {
        activity = settingsactivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
    {
        SettingsActivity settingsactivity = activity;
        Intrinsics.checkNotNullParameter(settingsactivity, "this$0");
        if(flag)
        {
            DevicePolicyManager devicepolicymanager = settingsactivity.devicePolicyManager;
            // devicePolicyManager is a late-initialized field; a change before it is set throws an
            // uninitialized-property exception.
            if(devicepolicymanager == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("devicePolicyManager");
                throw null;
            }
            // If admin is already active, switching on does nothing more.
            if(!devicepolicymanager.isAdminActive(new ComponentName(settingsactivity, AdminReceiver.class)))
            {
                // The reload flag is cleared and lock setting 1 is stored before the system
                // add-admin screen opens.
                settingsactivity.getViewModel().setReload(false);
                settingsactivity.getViewModel().setLockSetting(1);
                Intent intent = new Intent("android.app.action.ADD_DEVICE_ADMIN");
                intent.putExtra("android.app.extra.DEVICE_ADMIN", new ComponentName(settingsactivity, AdminReceiver.class));
                // The system shows this explanation string on its add-admin screen.
                intent.putExtra("android.app.extra.ADD_EXPLANATION", settingsactivity.getString(R.string.device_admin_explanation));
                settingsactivity.startActivityForResult(intent, 2003);
            }
        } else
        {
            DevicePolicyManager devicepolicymanager = settingsactivity.devicePolicyManager;
            if(devicepolicymanager == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("devicePolicyManager");
                throw null;
            }
            // Switching off while admin is not active does nothing.
            if(devicepolicymanager.isAdminActive(new ComponentName(settingsactivity, AdminReceiver.class)))
            {
                if(settingsactivity.adminDialog != null)
                    settingsactivity.adminDialog.show();
                ViewUtils.setupDialog(settingsactivity, settingsactivity.adminDialog);
            }
        }
    }

    public final SettingsActivity activity;
}
