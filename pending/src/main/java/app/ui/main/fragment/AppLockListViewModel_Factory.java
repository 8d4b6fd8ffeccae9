package app.ui.main.fragment;

import app.config.prefs.AppLockerPreferences;
import app.database.DatabaseHelper;

/**
 * Builds a new AppLockListViewModel on every get(), taking the preferences and then the database
 * helper from their providers.
 */
public final class AppLockListViewModel_Factory implements h.a.a {
    public final h.a.a<DatabaseHelper> helperProvider;
    public final h.a.a<AppLockerPreferences> preferencesProvider;

    public AppLockListViewModel_Factory(h.a.a<AppLockerPreferences> provider, h.a.a<DatabaseHelper> provider2) {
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
