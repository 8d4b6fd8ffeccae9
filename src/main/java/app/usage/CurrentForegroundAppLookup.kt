/*
 * Works out which activity is currently in front by scanning the system's usage events for the
 * last 10,000 ms and returning the package and class of the latest resume, or empty strings when
 * none is found.
 */
package app.usage

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.text.TextUtils
import app.database.ForegroundAppInfo
import io.reactivex.functions.Function

class CurrentForegroundAppLookup(private val watcher: ForegroundMonitor) : Function<Any, Any> {

    /**
     * As an RxJava Function the incoming value is ignored, and each call runs a fresh query.
     */
    override fun apply(interval: Any): Any {
        val context: Context = watcher.context

        val time = System.currentTimeMillis()
        val event = UsageEvents.Event()
        var currentApp = ""
        var currentClass = ""
        val usageStatsManager = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        val usageEvents: UsageEvents = usageStatsManager.queryEvents(time - 1000 * 10, time)

        // The most recent resume within the last ten seconds wins
        while (usageEvents.hasNextEvent()) {
            // getNextEvent overwrites the same Event object, so the fields are copied out on each
            // match.
            usageEvents.getNextEvent(event)
            if (event.eventType == UsageEvents.Event.ACTIVITY_RESUMED) {
                currentClass = event.className
                currentApp = event.packageName
            }
        }

        return if (!TextUtils.isEmpty(currentApp) && !TextUtils.isEmpty(currentClass)) {
            ForegroundAppInfo(currentClass, currentApp)
        } else ForegroundAppInfo("", "")
    }
}
