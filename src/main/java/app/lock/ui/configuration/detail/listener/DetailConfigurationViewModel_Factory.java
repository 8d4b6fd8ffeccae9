/*
 * Builds DetailConfigurationViewModel instances for injection. On every get() call it asks each of
 * the three providers for its dependency, so each result is a new view model.
 */
package app.lock.ui.configuration.detail.listener;

import javax.inject.Provider;

import app.config.preferences.AppLockerPreferences;
import app.data.AppDataProvider;
import app.database.DatabaseHelper;

public final class DetailConfigurationViewModel_Factory implements Provider {
    public final Provider<AppDataProvider> appDataProviderFactory;
    public final Provider<DatabaseHelper> appLockHelperProvider;
    public final Provider<AppLockerPreferences> preferencesProvider;

    @Override
    public Object get() {
        // Arguments go in constructor order: app data, database helper, preferences. A null from
        // any provider makes the constructor's null checks throw.
        return new DetailConfigurationViewModel(this.appDataProviderFactory.get(), this.appLockHelperProvider.get(), this.preferencesProvider.get());
    }

    public DetailConfigurationViewModel_Factory(Provider<AppDataProvider> appDataProvider, Provider<DatabaseHelper> appLockHelperProvider, Provider<AppLockerPreferences> preferencesProvider) {
        this.appDataProviderFactory = appDataProvider;
        this.appLockHelperProvider = appLockHelperProvider;
        this.preferencesProvider = preferencesProvider;
    }
}
