/*
 * Dependency injection provider that builds a new AppLockPresenter on each get(), pulling both
 * dependencies from their own providers at that moment.
 */
package app.lock.startup;

import app.data.AppDataProvider;
import app.database.DatabaseHelper;

import javax.inject.Provider;

public final class AppLockPresenter_Factory implements Provider {
    public final Provider<DatabaseHelper> appLockHelperProvider;
    public final Provider<AppDataProvider> appDataProviderSource;

    @Override
    public Object get() {
        // Dependencies are requested on each call rather than cached, so every presenter gets
        // whatever the providers return at that time.
        DatabaseHelper databaseHelper = appLockHelperProvider.get();
        AppDataProvider appDataProviderSource2 = appDataProviderSource.get();
        return new AppLockPresenter(databaseHelper, appDataProviderSource2);
    }

    public AppLockPresenter_Factory(Provider<DatabaseHelper> provider, Provider<AppDataProvider> provider2) {
        this.appLockHelperProvider = provider;
        this.appDataProviderSource = provider2;
    }
}
