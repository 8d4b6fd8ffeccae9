/*
 * On click, dismisses `permissionDialog` and opens the usage-access settings screen unless the
 * usage-stats app op is already allowed for this package.
 */
package app.lock.ui.configuration.listener

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import com.evtanix.applock.ui.activity.main.configuration.ConfigurationActivity

class UsageAccessClickListener(val activity: ConfigurationActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.permissionDialog?.apply {
            dismiss()
        }

        // Starts false, so a failed package lookup still sends the user to the settings screen.
        var hasUsagePermission = false
        try {
            val info = activity.packageManager.getApplicationInfo(activity.packageName, 0)
            val appops = activity.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            // Only `MODE_ALLOWED` counts as granted; any other mode returned by `checkOpNoThrow`
            // opens the settings screen.
            hasUsagePermission = appops.checkOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS,
                info.uid,
                info.packageName
            ) == AppOpsManager.MODE_ALLOWED
        } catch (e: PackageManager.NameNotFoundException) {
            // ignored
        }
        if (!hasUsagePermission) {
            // Started without a request code, so nothing is reported back when the user returns.
            activity.startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS).apply {
                addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            })
        }
    }
}
