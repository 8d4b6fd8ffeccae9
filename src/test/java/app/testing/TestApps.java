/*
 * Registers an app with Robolectric's package manager twice: as a package with the given label and
 * application flags, and as the result of a MAIN/LAUNCHER intent query, so that code listing
 * launchable apps finds it.
 */
package app.testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;

/** Installs a launcher app into Robolectric's package manager. */
public final class TestApps {
    /**
     * Only static helpers are used, so no instance is ever created.
     */
    private TestApps() {
    }

    /**
     * flags lands in applicationInfo.flags. For example, ApplicationInfo.FLAG_SYSTEM makes the app
     * report itself as a system app.
     */
    public static void install(Context context, String packageName, String label, int flags) {
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = packageName;
        packageInfo.applicationInfo.flags = flags;
        // The label is set on both the application and the resolve info, so either lookup returns
        // it.
        packageInfo.applicationInfo.nonLocalizedLabel = label;
        shadowOf(context.getPackageManager()).installPackage(packageInfo);
        ResolveInfo resolveInfo = new ResolveInfo();
        resolveInfo.nonLocalizedLabel = label;
        resolveInfo.activityInfo = new ActivityInfo();
        resolveInfo.activityInfo.packageName = packageName;
        // The launcher activity is named after the package with ".Main" appended and shares the
        // package's application info.
        resolveInfo.activityInfo.name = packageName + ".Main";
        resolveInfo.activityInfo.applicationInfo = packageInfo.applicationInfo;
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), resolveInfo);
    }
}
