package app.database;

import java.util.Objects;

/** The activity in front: its class and its package (both empty when none was found). */
public final class ForegroundAppInfo {
    public final String className;
    public final String packageName;

    public ForegroundAppInfo(String className, String packageName) {
        this.className = className;
        this.packageName = packageName;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ForegroundAppInfo)) {
            return false;
        }
        ForegroundAppInfo info = (ForegroundAppInfo) other;
        return className.equals(info.className) && packageName.equals(info.packageName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(className, packageName);
    }
}
