package app.usage

import android.content.Context
import app.database.ForegroundAppInfo
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/** Polls the usage events for the app in front, while usage access is granted. */
class ForegroundMonitor(val context: Context) {

    /** The package and activity in front, each time it changes; polled every [periodMillis]. */
    fun foregroundApps(periodMillis: Long): Observable<ForegroundAppInfo> =
        Observable.interval(periodMillis, TimeUnit.MILLISECONDS)
            .filter(UsageAccessChecker(this))
            .map(CurrentForegroundAppLookup(this))
            .cast(ForegroundAppInfo::class.java)
            .filter { it.packageName.isNotEmpty() }
            .distinctUntilChanged()
}
