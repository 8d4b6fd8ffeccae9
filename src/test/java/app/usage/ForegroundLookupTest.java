/*
 * Tests the usage-access side of foreground detection. UsageAccessChecker reports whether the app
 * op for reading usage stats is allowed. CurrentForegroundAppLookup reads ACTIVITY_RESUMED events
 * from UsageStatsManager and returns the class and package of the latest one in the last ten
 * seconds. If there is none, it returns an info with two empty strings. Both wrap a
 * ForegroundMonitor built on the application context.
 */
package app.usage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Process;

import app.database.ForegroundAppInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowUsageStatsManager.EventBuilder;

@RunWith(RobolectricTestRunner.class)
public class ForegroundLookupTest {
    private final Application context = RuntimeEnvironment.getApplication();

    /**
     * Adds a resumed event to the shadowed UsageStatsManager at the given time, as if that
     * activity had come to the front then.
     */
    private void resumed(String packageName, String className, long time) {
        UsageStatsManager usage = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        shadowOf(usage).addEvent(EventBuilder.buildEvent().setPackage(packageName).setClass(className)
                .setTimeStamp(time).setEventType(UsageEvents.Event.ACTIVITY_RESUMED).build());
    }

    @Test
    public void usageAccessIsCheckedBeforeLookingUp() {
        ForegroundMonitor monitor = new ForegroundMonitor(context);
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // With the usage-stats op ignored for this app, the checker returns false. Switching the
        // op to allowed below makes it return true.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName(), AppOpsManager.MODE_IGNORED);
        assertFalse(new UsageAccessChecker(monitor).test(0L));
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName(), AppOpsManager.MODE_ALLOWED);
        assertTrue(new UsageAccessChecker(monitor).test(0L));
    }

    @Test
    public void theAppResumedLastInTheLastTenSecondsIsInFront() {
        ForegroundMonitor monitor = new ForegroundMonitor(context);
        long now = System.currentTimeMillis();
        // A resume 60 seconds ago is outside the ten-second window, so the lookup finds nothing.
        resumed("com.example.old", "com.example.old.Main", now - 60_000);
        assertEquals(new ForegroundAppInfo("", ""), new CurrentForegroundAppLookup(monitor).apply(0L));

        resumed("com.example.mail", "com.example.mail.Inbox", now - 5_000);
        resumed("com.example.chat", "com.example.chat.Main", now - 1_000);
        // Both newer events fall inside the window, and the one from 1 second ago beats the one
        // from 5 seconds ago. ForegroundAppInfo takes the class name first and the package second.
        assertEquals(new ForegroundAppInfo("com.example.chat.Main", "com.example.chat"), new CurrentForegroundAppLookup(monitor).apply(0L));
    }
}
