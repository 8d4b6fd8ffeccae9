package app.core.locker.config.pkg;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/** Tells which listed apps can not be uninstalled from the lock list. */
public final class PackageFilter {

    private PackageFilter() {
    }

    /** A system app, or one that is not installed. */
    public static boolean isExcluded(Context context, String packageName) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
            return (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }

    /** This app itself. */
    public static boolean isIgnored(Context context, String packageName) {
        return context.getPackageName().equals(packageName);
    }
}
