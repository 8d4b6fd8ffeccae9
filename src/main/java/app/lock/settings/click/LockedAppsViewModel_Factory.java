/*
 * Builds a new LockedAppsViewModel on every get() by calling get() on both providers. The factory
 * constructor takes preferences first and the helper second, the same order the view model's
 * constructor uses.
 */
package app.lock.settings.click;

import javax.inject.Provider;

import app.config.preferences.AppLockerPreferences;
import app.database.DatabaseHelper;

public final class LockedAppsViewModel_Factory implements Provider<LockedAppsViewModel> {
    public final Provider<DatabaseHelper> appLockHelperProvider;
    public final Provider<AppLockerPreferences> preferencesProvider;

    public LockedAppsViewModel_Factory(Provider<AppLockerPreferences> preferencesProvider, Provider<DatabaseHelper> appLockHelperProvider) {
        this.preferencesProvider = preferencesProvider;
        this.appLockHelperProvider = appLockHelperProvider;
    }

    @Override
    public LockedAppsViewModel get() {
        return new LockedAppsViewModel(this.preferencesProvider.get(), this.appLockHelperProvider.get());
    }
}
