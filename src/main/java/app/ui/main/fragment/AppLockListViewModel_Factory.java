/*
 * Builds a new AppLockListViewModel on each get call from a preferences object and a
 * DatabaseHelper taken from the two providers, in that order. Whether those objects are shared
 * instances depends on the providers.
 */
package app.ui.main.fragment;

import app.config.preferences.AppLockerPreferences;
import app.database.DatabaseHelper;

import javax.inject.Provider;

public final class AppLockListViewModel_Factory implements Provider {
    public final Provider<DatabaseHelper> helperProvider;
    public final Provider<AppLockerPreferences> preferencesProvider;

    public AppLockListViewModel_Factory(Provider<AppLockerPreferences> provider, Provider<DatabaseHelper> provider2) {
        this.preferencesProvider = provider;
        this.helperProvider = provider2;
    }

    @Override
    public Object get() {
        AppLockerPreferences appLockerPreferences = this.preferencesProvider.get();
        DatabaseHelper databaseHelper = this.helperProvider.get();
        return new AppLockListViewModel(appLockerPreferences, databaseHelper);
    }
}
