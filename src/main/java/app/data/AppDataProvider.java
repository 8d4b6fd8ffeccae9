/*
 * Queries the package manager for activities that answer MAIN with the LAUNCHER category and keeps
 * the first one per package. The results are emitted one AppData at a time as an Observable. The
 * query runs again at each subscription, so every subscriber sees the apps installed at that
 * moment.
 */
package app.data;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import app.config.preferences.AppLockerPreferences;
import app.database.DatabaseHelper;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Lists the apps that the launcher shows, one AppData per package. */
public final class AppDataProvider {
    public final Context context;
    public final DatabaseHelper configurationDao;
    public final AppLockerPreferences preferences;

    public AppDataProvider(Context context, DatabaseHelper configurationDao, AppLockerPreferences preferences) {
        this.context = context;
        this.configurationDao = configurationDao;
        this.preferences = preferences;
    }

    /** The launchable apps, read from the package manager when subscribed. */
    public Observable<AppData> loadAppData() {
        // defer postpones the query until subscription, and it runs on whatever thread the
        // subscriber chooses through its scheduler.
        return Observable.defer(() -> Observable.fromIterable(queryLauncherApps()));
    }

    private List<AppData> queryLauncherApps() {
        PackageManager packageManager = context.getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // The LinkedHashMap keeps the package manager's order, and the key check drops further
        // launcher activities of a package already seen: two entries for one package give one
        // AppData with the first entry's label and icon.
        Map<String, AppData> apps = new LinkedHashMap<>();
        for (ResolveInfo info : packageManager.queryIntentActivities(launcher, 0)) {
            String packageName = info.activityInfo.packageName;
            if (!apps.containsKey(packageName)) {
                apps.put(packageName, new AppData(packageName,
                        String.valueOf(info.loadLabel(packageManager)), info.loadIcon(packageManager)));
            }
        }
        return new ArrayList<>(apps.values());
    }
}
