/*
 * On click, dismisses the activity's `usageAccessDialog`, then opens the system usage-access
 * settings unless the app already holds the usage-stats app op.
 */
package app.lock.ui.configuration.detail.listener

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import com.evtanix.applock.ui.activity.main.configuration.detail.DetailConfigurationActivity

class DetailUsageAccessClickListener(val activity: DetailConfigurationActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        activity.usageAccessDialog?.apply {
            dismiss()
        }
        // Defaults to false, so if the package lookup throws `NameNotFoundException` the settings
        // screen still opens.
        var hasUsagePermission = false
        try {
            val info: ApplicationInfo =
                activity.packageManager.getApplicationInfo(activity.packageName, 0)
            val appops = activity.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            // `checkOpNoThrow` returns a mode instead of throwing; only `MODE_ALLOWED` counts, so
            // any other mode leads to the settings screen.
            hasUsagePermission = appops.checkOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS,
                info.uid,
                info.packageName
            ) == AppOpsManager.MODE_ALLOWED
        } catch (e: PackageManager.NameNotFoundException) {
        }
        if (!hasUsagePermission) {
            // Plain `startActivity`, so no result comes back to the activity; the no-history flag
            // drops the settings screen from the back stack.
            activity.startActivity(
                Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
                    .apply { addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY) })
        }
    }
}
