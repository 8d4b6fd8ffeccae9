/*
 * Creates a new IntrudersDetailViewModel on every get call, taking the preferences and the
 * database helper from their providers at that moment. The return type is Object because the raw
 * Provider interface is implemented, so callers must cast the result.
 */
package app.intruders.detail;

import javax.inject.Provider;

import app.config.preferences.AppLockerPreferences;
import app.database.DatabaseHelper;

public final class IntrudersDetailViewModelFactory implements Provider {

    public final Provider<AppLockerPreferences> preferencesProvider;
    public final Provider<DatabaseHelper> helperProvider;

    @Override
    public Object get() {
        AppLockerPreferences appLockerPreferences = this.preferencesProvider.get();
        DatabaseHelper appLockHelper = this.helperProvider.get();
        return new IntrudersDetailViewModel(appLockerPreferences, appLockHelper);
    }

    public IntrudersDetailViewModelFactory(
        Provider<AppLockerPreferences> preferencesProvider,
        Provider<DatabaseHelper> helperProvider
    ) {
        this.preferencesProvider = preferencesProvider;
        this.helperProvider = helperProvider;
    }
}
