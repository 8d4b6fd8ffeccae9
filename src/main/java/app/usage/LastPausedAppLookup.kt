/*
 * Finds the activity that most recently paused by reading usage events from the past 3,600,000 ms
 * and returning its package and class, or a pair of empty strings if no pause was logged.
 */
package app.usage

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.text.TextUtils
import app.database.ForegroundAppInfo
import io.reactivex.functions.Function

class LastPausedAppLookup(private val monitor: ForegroundMonitor) : Function<Any, Any> {

    /**
     * The passed value is not used; the window is always measured back from the current clock.
     */
    override fun apply(time: Any): Any {
        val usageStatsManager = monitor.context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager

        val endTime = System.currentTimeMillis()
        val beginTime = endTime - 1000 * 3600
        val usageEvents = usageStatsManager.queryEvents(beginTime, endTime)
        val event = UsageEvents.Event()
        var currentApp = ""
        var currentClass = ""

        // The most recent pause within the last hour wins
        while (usageEvents.hasNextEvent()) {
            usageEvents.getNextEvent(event)

            if (event.eventType == UsageEvents.Event.ACTIVITY_PAUSED) {
                currentApp = event.packageName
                currentClass = event.className
            }
        }
        // Both names must be non-empty, so a partial event also yields the empty result.
        val foregroundAppInfo =
            if (!TextUtils.isEmpty(currentApp) && !TextUtils.isEmpty(currentClass)) {
                ForegroundAppInfo(currentClass, currentApp)
            } else ForegroundAppInfo("", "")
        return foregroundAppInfo
    }
}
