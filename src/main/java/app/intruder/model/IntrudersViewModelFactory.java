/*
 * Builds a new IntrudersViewModel on each get call by taking one instance from each of four
 * injected providers and passing them to the constructor in field order. The two
 * AppLockerPreferences providers are kept separate, so each can supply its own instance. Which one
 * becomes which constructor argument depends only on its position.
 */
package app.intruder.model;

import javax.inject.Provider;

import app.config.preferences.AppLockerPreferences;
import app.config.storage.StorageManager;
import app.database.DatabaseHelper;

public final class IntrudersViewModelFactory implements Provider {

    public final Provider<StorageManager> intruderRepository;
    public final Provider<AppLockerPreferences> appLockerPreferences;
    public final Provider<DatabaseHelper> appLockHelper;
    public final Provider<AppLockerPreferences> secondaryPreferences;

    /**
     * Every call resolves all four providers again, so whether view models share dependencies
     * depends on how the providers are scoped. The result is typed Object because the class
     * implements the raw Provider interface.
     */
    @Override
    public Object get() {
        StorageManager intruderRepository = this.intruderRepository.get();
        AppLockerPreferences appLockerPreferences = this.appLockerPreferences.get();
        DatabaseHelper appLockHelper = this.appLockHelper.get();
        AppLockerPreferences secondaryPreferences = this.secondaryPreferences.get();
        return new IntrudersViewModel(
            intruderRepository, appLockerPreferences, appLockHelper, secondaryPreferences
        );
    }

    public IntrudersViewModelFactory(
        Provider<StorageManager> intruderRepository,
        Provider<AppLockerPreferences> appLockerPreferences,
        Provider<DatabaseHelper> appLockHelper, Provider<AppLockerPreferences> secondaryPreferences
    ) {
        this.intruderRepository = intruderRepository;
        this.appLockerPreferences = appLockerPreferences;
        this.appLockHelper = appLockHelper;
        this.secondaryPreferences = secondaryPreferences;
    }
}
