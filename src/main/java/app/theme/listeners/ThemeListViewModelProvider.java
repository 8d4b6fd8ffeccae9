/*
 * Injection provider that builds a new theme list view model on each get, passing the preferences
 * first and the database helper second. Because the view model loads on construction, each get
 * also starts a background load.
 */
package app.theme.listeners;

import app.config.preferences.AppLockerPreferences;

import app.database.DatabaseHelper;

import javax.inject.Provider;

public final class ThemeListViewModelProvider implements Provider {
    public final Provider<DatabaseHelper> appLockHelperProvider;
    public final Provider<AppLockerPreferences> preferencesProvider;

    @Override
    public Object get() {
        return new ThemeListViewModel(this.preferencesProvider.get(), this.appLockHelperProvider.get());
    }

    public ThemeListViewModelProvider(Provider<AppLockerPreferences> preferencesProvider, Provider<DatabaseHelper> appLockHelperProvider) {
        this.preferencesProvider = preferencesProvider;
        this.appLockHelperProvider = appLockHelperProvider;
    }
}
