/*
 * Holds the two injected dependencies the locked-apps fragment reads: the preferences used for the
 * reload flag and the database helper queried for locked packages.
 */
package app.lock.settings.click;

import app.config.preferences.AppLockerPreferences;
import app.database.DatabaseHelper;
import app.ui.base.viewmodel.ViewModelWithDisposables;

public final class LockedAppsViewModel extends ViewModelWithDisposables {
    public final DatabaseHelper appLockHelper;
    public final AppLockerPreferences preferences;

    public LockedAppsViewModel(AppLockerPreferences appLockerPreferences, DatabaseHelper appLockHelper) {
        super();
        this.preferences = appLockerPreferences;
        this.appLockHelper = appLockHelper;
    }
}
