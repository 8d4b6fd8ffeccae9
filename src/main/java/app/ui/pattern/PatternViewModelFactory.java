/*
 * Injection provider that creates a new PatternViewModel on each get() call, taking the database
 * helper and preferences from their providers at that moment, preferences first as the constructor
 * expects.
 */
package app.ui.pattern;

import app.config.preferences.AppLockerPreferences;
import app.database.DatabaseHelper;

import javax.inject.Provider;

public final class PatternViewModelFactory implements Provider<PatternViewModel> {
    public final Provider<DatabaseHelper> lockHelperProvider;
    public final Provider<AppLockerPreferences> preferencesProvider;

    @Override
    public PatternViewModel get() {
        return new PatternViewModel(this.preferencesProvider.get(), this.lockHelperProvider.get());
    }

    public PatternViewModelFactory(Provider<AppLockerPreferences> preferencesProvider, Provider<DatabaseHelper> lockHelperProvider) {
        this.preferencesProvider = preferencesProvider;
        this.lockHelperProvider = lockHelperProvider;
    }
}
