/*
 * Immutable value for one launchable app. equals and hashCode use the package and the label but
 * ignore the icon, so two entries that differ only in their icon are equal.
 */
package app.data;

import android.graphics.drawable.Drawable;

import java.util.Objects;

/** One installed app that can be opened from the launcher. Equal by package name and label. */
public final class AppData {
    public final String packageName;
    public final String appName;
    public final Drawable icon;

    public AppData(String packageName, String appName, Drawable icon) {
        this.packageName = packageName;
        this.appName = appName;
        this.icon = icon;
    }

    public String getPackageName() {
        return packageName;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof AppData)) {
            return false;
        }
        AppData app = (AppData) other;
        // packageName must not be null here, while the label may be null through Objects.equals.
        return packageName.equals(app.packageName) && Objects.equals(appName, app.appName);
    }

    @Override
    public int hashCode() {
        // It hashes the same two fields that equals compares, so equal objects hash alike.
        return Objects.hash(packageName, appName);
    }

    @Override
    public String toString() {
        return "AppData(" + packageName + ", " + appName + ")";
    }
}
