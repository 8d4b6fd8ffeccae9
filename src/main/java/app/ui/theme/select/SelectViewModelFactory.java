/*
 * Provider that builds a new SelectViewModel on each get call, taking the preferences and the
 * database helper from their own providers at that moment.
 */
package app.ui.theme.select;

import app.config.preferences.AppLockerPreferences;
import app.database.DatabaseHelper;

import javax.inject.Provider;

public final class SelectViewModelFactory implements Provider {
    public final Provider<DatabaseHelper> lockHelperProvider;
    public final Provider<AppLockerPreferences> preferencesProvider;

    public SelectViewModelFactory(Provider<AppLockerPreferences> preferencesProvider, Provider<DatabaseHelper> lockHelperProvider) {
        this.preferencesProvider = preferencesProvider;
        this.lockHelperProvider = lockHelperProvider;
    }

    @Override // h.a.a
    public Object get() {
        // Dependencies are fetched on each call rather than at construction, so each view model
        // gets whatever the providers return then.
        AppLockerPreferences appLockerPreferences = preferencesProvider.get();
        DatabaseHelper databaseHelper = lockHelperProvider.get();
        return new SelectViewModel(appLockerPreferences, databaseHelper);
    }
}
