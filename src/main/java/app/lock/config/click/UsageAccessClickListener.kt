/*
 * Handles a tap that asks for usage access. It closes the activity's usage-access dialog and asks
 * AppOpsManager whether GET_USAGE_STATS is allowed for this app's uid and package. It opens the
 * system usage-access settings only when the answer is not allowed.
 */
package app.lock.config.click

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import com.evtanix.applock.ui.activity.main.configuration.edit.EditConfigurationActivity

class UsageAccessClickListener(
        val activity: EditConfigurationActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.usageAccessDialog?.dismiss()
        var granted = false
        try {
            val packageInfo = activity.packageManager.getApplicationInfo(activity.packageName, 0)
            val appOps = activity.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            val mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, packageInfo.uid, packageInfo.packageName)
            // Only MODE_ALLOWED counts as granted; any other mode, or a failed package lookup,
            // leaves granted false and opens settings.
            granted = mode == AppOpsManager.MODE_ALLOWED
        } catch (e: PackageManager.NameNotFoundException) {
            // Treated as not granted
        }

        if (!granted) {
            val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            activity.startActivity(intent)
        }
    }
}
