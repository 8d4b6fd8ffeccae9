package app.database;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * One row of the configuration table. Row 1 is the main lock list; every other row is a group
 * lock that locks its packages on the days in every (0 = Sunday to 6 = Saturday, comma-joined)
 * from the start time until the end time. Package lists are comma-joined package names.
 */
public final class ConfigurationModel {
    public int id;
    public String name;
    public String packages;
    public String childPackages;
    public boolean defaultSetting;
    public int startHour;
    public int startMinute;
    public int endHour;
    public int endMinute;
    public String every;
    /** The group's apps as last saved on the edit screen. */
    public String originalQuery;
    public boolean active;

    public ConfigurationModel(int id, String name, String packageAppLock, String packageAppLockTemp, boolean isDefault,
                              int hourStart, int minuteStart, int hourEnd, int minuteEnd, String every,
                              boolean isLockEnabled) {
        this.id = id;
        this.name = name;
        this.packages = packageAppLock;
        this.childPackages = packageAppLockTemp;
        this.defaultSetting = isDefault;
        this.startHour = hourStart;
        this.startMinute = minuteStart;
        this.endHour = hourEnd;
        this.endMinute = minuteEnd;
        this.every = every;
        this.active = isLockEnabled;
    }

    /**
     * The last argument is a mask of the arguments left at their defaults (bit n for argument n):
     * empty text, 0 and false.
     */
    public ConfigurationModel(int id, String name, String packageAppLock, String packageAppLockTemp, boolean isDefault,
                              int hourStart, int minuteStart, int hourEnd, int minuteEnd, String every,
                              boolean isLockEnabled, int defaults) {
        this((defaults & 1) == 0 ? id : 0, (defaults & 2) == 0 ? name : "",
                (defaults & 4) == 0 ? packageAppLock : "", (defaults & 8) == 0 ? packageAppLockTemp : "",
                (defaults & 16) == 0 && isDefault, (defaults & 32) == 0 ? hourStart : 0,
                (defaults & 64) == 0 ? minuteStart : 0, (defaults & 128) == 0 ? hourEnd : 0,
                (defaults & 256) == 0 ? minuteEnd : 0, (defaults & 512) == 0 ? every : "",
                (defaults & 1024) == 0 && isLockEnabled);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPackageAppLock() {
        return packages;
    }

    public String getPackageAppLockTemp() {
        return childPackages;
    }

    public boolean isDefault() {
        return defaultSetting;
    }

    public int getHourStart() {
        return startHour;
    }

    public int getMinuteStart() {
        return startMinute;
    }

    public int getHourEnd() {
        return endHour;
    }

    public int getMinuteEnd() {
        return endMinute;
    }

    public String getEvery() {
        return every;
    }

    public boolean isLockEnabled() {
        return active;
    }

    public List<String> getPackageList() {
        return split(packages);
    }

    public void addPackage(String packageName) {
        List<String> list = split(packages);
        if (!list.contains(packageName)) {
            list.add(packageName);
        }
        packages = TextUtils.join(",", list);
    }

    public void removePackage(String packageName) {
        List<String> list = split(packages);
        list.remove(packageName);
        packages = TextUtils.join(",", list);
    }

    /** Drops a package from the ones added to an existing group but not saved yet. */
    public void removeChildPackage(String packageName) {
        List<String> list = split(childPackages);
        list.remove(packageName);
        childPackages = TextUtils.join(",", list);
    }

    /** Drops a package that is no longer installed from this group. */
    public void setPackageName(String packageName) {
        removePackage(packageName);
    }

    /** True when the group is on, today is one of its days and the time is inside its window. */
    public boolean isActiveNow() {
        Calendar now = Calendar.getInstance();
        String today = String.valueOf(now.get(Calendar.DAY_OF_WEEK) - 1);
        if (!active || !split(every).contains(today)) {
            return false;
        }
        int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        int start = startHour * 60 + startMinute;
        int end = endHour * 60 + endMinute;
        // Both ends are included; a window whose end is before its start runs past midnight.
        return start <= end ? minute >= start && minute <= end : minute >= start || minute <= end;
    }

    private static List<String> split(String joined) {
        List<String> list = new ArrayList<>();
        if (joined != null) {
            for (String item : joined.split(",")) {
                if (!item.isEmpty()) {
                    list.add(item);
                }
            }
        }
        return list;
    }
}
