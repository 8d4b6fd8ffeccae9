/*
 * Builds an EditConfigurationViewModel on demand for dependency injection. Each get() call pulls
 * one instance from each of the three providers and passes them to a new view model, so no view
 * model is cached here. Whether the dependencies are shared depends on what the providers return.
 */
package app.lock.config.click;

import javax.inject.Provider;

import app.data.AppDataProvider;
import app.database.DatabaseHelper;
import app.config.preferences.AppLockerPreferences;

/*
 * Creates a new instance of EditConfigurationViewModel
 */
public final class EditConfigurationViewModelFactory implements Provider {
    public final Provider<AppDataProvider> appDataProviderProvider;
    public final Provider<DatabaseHelper> appLockHelperProvider;
    public final Provider<AppLockerPreferences> appLockerPreferencesProvider;

    public EditConfigurationViewModelFactory(Provider<AppDataProvider> appDataProviderProvider,
                                             Provider<DatabaseHelper> appLockHelperProvider,
                                             Provider<AppLockerPreferences> appLockerPreferencesProvider) {
        this.appDataProviderProvider = appDataProviderProvider;
        this.appLockHelperProvider = appLockHelperProvider;
        this.appLockerPreferencesProvider = appLockerPreferencesProvider;
    }

    /**
     * Declared to return Object because the class implements the raw Provider type, so callers
     * cast the result.
     */
    @Override
    public Object get() {
        AppDataProvider appDataProvider = appDataProviderProvider.get();
        DatabaseHelper appLockHelper = appLockHelperProvider.get();
        AppLockerPreferences appLockerPreferences = appLockerPreferencesProvider.get();
        return new EditConfigurationViewModel(appDataProvider, appLockHelper, appLockerPreferences);
    }

}
