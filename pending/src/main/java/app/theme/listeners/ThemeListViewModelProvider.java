package app.theme.listeners;

import app.config.preferences.AppLockerPreferences;

import app.database.DatabaseHelper;

public final class ThemeListViewModelProvider implements h.a.a {
    public final h.a.a<DatabaseHelper> appLockHelperProvider;
    public final h.a.a<AppLockerPreferences> preferencesProvider;

    /**
     * Creates a fresh view model per call; arguments go preferences first and database helper
     * second, the opposite of field order.
     */
    @Override
    public Object get() {
        return new ThemeListViewModel(this.preferencesProvider.get(), this.appLockHelperProvider.get());
    }

    public ThemeListViewModelProvider(h.a.a<AppLockerPreferences> preferencesProvider, h.a.a<DatabaseHelper> appLockHelperProvider) {
        this.preferencesProvider = preferencesProvider;
        this.appLockHelperProvider = appLockHelperProvider;
    }
}
