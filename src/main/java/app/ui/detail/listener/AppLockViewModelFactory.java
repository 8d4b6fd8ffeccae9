/*
 * Builds an AppLockViewModel on demand for dependency injection. Each get() call reads both
 * providers at that moment and returns a new view model, typed as Object because the raw Provider
 * interface is implemented.
 */
package app.ui.detail.listener;

import app.database.DatabaseHelper;

import javax.inject.Provider;
import app.config.preferences.AppLockerPreferences;

public final class AppLockViewModelFactory implements Provider {

    public final Provider<DatabaseHelper> helperProvider;

    public final Provider<AppLockerPreferences> preferencesProvider;

    public AppLockViewModelFactory(Provider<DatabaseHelper> helperProvider, Provider<AppLockerPreferences> preferencesProvider) {
        this.helperProvider = helperProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public Object get() {
        return new AppLockViewModel(this.helperProvider.get(), this.preferencesProvider.get());
    }
}
