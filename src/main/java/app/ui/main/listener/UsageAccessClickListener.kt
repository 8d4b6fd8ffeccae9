/*
 * Handles a click in the usage-data dialog by dismissing it and checking whether this app holds
 * the usage-stats app-op for its own uid. If the check does not pass, it opens the system usage
 * access settings.
 */
package app.ui.main.listener

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import com.evtanix.applock.ui.activity.main.MainActivity

class UsageAccessClickListener(val activity: MainActivity) : View.OnClickListener, Any() {
    override fun onClick(v: View?) {
        activity.usageDataDialog?.dismiss()
        var hasPermission = false
        try {
            val applicationInfo = activity.packageManager.getApplicationInfo(activity.packageName, 0)
            val appOpsManager = activity.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            // A result of 0 counts as granted. Any other mode, or a NameNotFoundException, leaves
            // the flag false, which sends the user to settings.
            val checkOpNoThrow = appOpsManager.checkOpNoThrow("android:get_usage_stats", applicationInfo.uid, applicationInfo.packageName)
            hasPermission = checkOpNoThrow == 0
        } catch (e: PackageManager.NameNotFoundException) {
            // Ignored
        }
        if (!hasPermission) {
            val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            activity.startActivity(intent)
        }
    }
}
