/*
 * Builds a new MainViewModel on every get call. It draws a storage manager, preferences, a
 * database helper and an app data provider from the injected providers and passes them to the
 * constructor in that order. Each call asks the providers again, so whether two view models share
 * these objects depends on how the providers are scoped. The result is typed Object because the
 * raw Provider interface is implemented.
 */
package app.ui.main.listener;

import javax.inject.Provider;

import app.config.preferences.AppLockerPreferences;
import app.config.storage.StorageManager;
import app.data.AppDataProvider;
import app.database.DatabaseHelper;

public final class MainViewModelFactory implements Provider {

    public final Provider<StorageManager> updateRepository;
    public final Provider<AppLockerPreferences> appLockerPreferences;
    public final Provider<DatabaseHelper> appLockHelper;
    public final Provider<AppDataProvider> appProvider;

    @Override
    public Object get() {
        StorageManager updateRepository = this.updateRepository.get();
        AppLockerPreferences appLockerPreferences = this.appLockerPreferences.get();
        DatabaseHelper appLockHelper = this.appLockHelper.get();
        AppDataProvider appProvider = this.appProvider.get();
        return new MainViewModel(
            updateRepository, appLockerPreferences, appLockHelper, appProvider
        );
    }

    public MainViewModelFactory(
        Provider<StorageManager> updateRepository,
        Provider<AppLockerPreferences> appLockerPreferences,
        Provider<DatabaseHelper> appLockHelper,
        Provider<AppDataProvider> appProvider
    ) {
        this.updateRepository = updateRepository;
        this.appLockerPreferences = appLockerPreferences;
        this.appLockHelper = appLockHelper;
        this.appProvider = appProvider;
    }
}
