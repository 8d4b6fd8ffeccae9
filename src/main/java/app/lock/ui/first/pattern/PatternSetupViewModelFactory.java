/*
 * Dependency-injection provider that builds a PatternSetupViewModel from three other providers.
 */
package app.lock.ui.first.pattern;

import app.data.db.pattern.PatternDao;
import app.database.DatabaseHelper;
import app.config.preferences.AppLockerPreferences;

import javax.inject.Provider;

public final class PatternSetupViewModelFactory implements Provider {
    public final Provider<AppLockerPreferences> appLockerPreferencesProvider;
    public final Provider<DatabaseHelper> appLockHelperProvider;
    public final Provider<PatternDao> patternDaoProvider;

    /**
     * The constructor takes the DAO, preferences and helper providers in the same order that get()
     * passes their values to the view model.
     */
    public PatternSetupViewModelFactory(Provider<PatternDao> patternDaoProvider, Provider<AppLockerPreferences> appLockerPreferencesProvider, Provider<DatabaseHelper> appLockHelperProvider) {
        this.patternDaoProvider = patternDaoProvider;
        this.appLockerPreferencesProvider = appLockerPreferencesProvider;
        this.appLockHelperProvider = appLockHelperProvider;
    }

    @Override
    public Object get() {
        // Each get() asks every provider again and returns a new view model; whether the
        // dependencies are shared depends on how those providers are scoped.
        PatternDao patternDao = this.patternDaoProvider.get();
        AppLockerPreferences appLockerPreferences = this.appLockerPreferencesProvider.get();
        DatabaseHelper databaseHelper = this.appLockHelperProvider.get();
        return new PatternSetupViewModel(patternDao, appLockerPreferences, databaseHelper);
    }
}
