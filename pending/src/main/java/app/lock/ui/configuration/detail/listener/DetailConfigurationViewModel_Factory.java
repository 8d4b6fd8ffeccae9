package app.lock.ui.configuration.detail.listener;

import app.lock.core.config.prefs.AppLockerPreferences;
import app.lock.core.data.AppDataProvider;
import app.database.DatabaseHelper;

/**
 * Every get() calls all three providers and builds a new DetailConfigurationViewModel. The
 * argument order must match its constructor: app data, database helper, preferences.
 */
public final class DetailConfigurationViewModel_Factory implements h.a.a {
    public final h.a.a<AppDataProvider> appDataProviderFactory;
    public final h.a.a<DatabaseHelper> appLockHelperProvider;
    public final h.a.a<AppLockerPreferences> preferencesProvider;

    @Override
    public Object get() {
        return new DetailConfigurationViewModel(this.appDataProviderFactory.get(), this.appLockHelperProvider.get(), this.preferencesProvider.get());
    }

    public DetailConfigurationViewModel_Factory(h.a.a<AppDataProvider> appDataProvider, h.a.a<DatabaseHelper> appLockHelperProvider, h.a.a<AppLockerPreferences> preferencesProvider) {
        this.appDataProviderFactory = appDataProvider;
        this.appLockHelperProvider = appLockHelperProvider;
        this.preferencesProvider = preferencesProvider;
    }
}
