package app.ui.theme.select;

import app.config.AppLockerPreferences;
import app.database.DatabaseHelper;

public final class SelectViewModelFactory implements h.a.a {
    public final h.a.a<DatabaseHelper> lockHelperProvider;
    public final h.a.a<AppLockerPreferences> preferencesProvider;

    public SelectViewModelFactory(h.a.a<AppLockerPreferences> preferencesProvider, h.a.a<DatabaseHelper> lockHelperProvider) {
        this.preferencesProvider = preferencesProvider;
        this.lockHelperProvider = lockHelperProvider;
    }

    @Override // h.a.a
    public Object get() {
        AppLockerPreferences appLockerPreferences = preferencesProvider.get();
        DatabaseHelper databaseHelper = lockHelperProvider.get();
        return new SelectViewModel(appLockerPreferences, databaseHelper);
    }
}
