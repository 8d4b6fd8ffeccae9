package app.lock.config.click;

import app.locker.core.data.AppDataProvider;
import app.database.DatabaseHelper;
import app.locker.core.settings.prefs.AppLockerPreferences;

/*
 * Creates a new instance of EditConfigurationViewModel
 */
public final class EditConfigurationViewModelFactory implements h.a.a {
    public final h.a.a<AppDataProvider> appDataProviderProvider;
    public final h.a.a<DatabaseHelper> appLockHelperProvider;
    public final h.a.a<AppLockerPreferences> appLockerPreferencesProvider;

    public EditConfigurationViewModelFactory(h.a.a<AppDataProvider> appDataProviderProvider,
                                             h.a.a<DatabaseHelper> appLockHelperProvider,
                                             h.a.a<AppLockerPreferences> appLockerPreferencesProvider) {
        this.appDataProviderProvider = appDataProviderProvider;
        this.appLockHelperProvider = appLockHelperProvider;
        this.appLockerPreferencesProvider = appLockerPreferencesProvider;
    }

    @Override
    public Object get() {
        AppDataProvider appDataProvider = appDataProviderProvider.get();
        DatabaseHelper appLockHelper = appLockHelperProvider.get();
        AppLockerPreferences appLockerPreferences = appLockerPreferencesProvider.get();
        return new EditConfigurationViewModel(appDataProvider, appLockHelper, appLockerPreferences);
    }

}
