package app.ui.detail.listener;

import app.database.DatabaseHelper;
import app.helper.prefs.AppLockerPreferences;

/**
 * Every get() builds a new AppLockViewModel from fresh provider values. Nothing is cached here.
 */
public final class AppLockViewModelFactory implements h.a.a {

    public final h.a.a<DatabaseHelper> helperProvider;

    public final h.a.a<AppLockerPreferences> preferencesProvider;

    public AppLockViewModelFactory(h.a.a<DatabaseHelper> helperProvider, h.a.a<AppLockerPreferences> preferencesProvider) {
        this.helperProvider = helperProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public Object get() {
        // The order of the arguments must match the constructor: helper first, then preferences.
        return new AppLockViewModel(this.helperProvider.get(), this.preferencesProvider.get());
    }
}
