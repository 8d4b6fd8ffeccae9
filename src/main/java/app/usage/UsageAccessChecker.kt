/*
 * Tells whether this app holds the usage-access permission that the usage-event queries in this
 * package depend on.
 */
package app.usage

import android.app.AppOpsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import io.reactivex.functions.Predicate

class UsageAccessChecker(private val watcher: ForegroundMonitor) : Predicate<Any> {

    // True when the app has been granted usage access
    override fun test(time: Any): Boolean {
        val context = watcher.context
        try {
            val applicationInfo: ApplicationInfo =
                context.packageManager.getApplicationInfo(context.packageName, 0)
            val appOpsManager: AppOpsManager = context
                .getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            // The check is made for the app's own uid and package; only MODE_ALLOWED counts, so a
            // default or ignored mode returns false.
            val mode = appOpsManager.checkOpNoThrow(
                "android:get_usage_stats",
                applicationInfo.uid, applicationInfo.packageName
            )
            return mode == AppOpsManager.MODE_ALLOWED
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        }
    }
}
