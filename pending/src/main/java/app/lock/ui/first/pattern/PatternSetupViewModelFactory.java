package app.lock.ui.first.pattern;

import app.data.db.pattern.PatternDao;
import app.database.DatabaseHelper;
import app.util.prefs.AppLockerPreferences;

/**
 * Creates a new PatternSetupViewModel on every get(). Each dependency is pulled from its provider
 * at that moment, so scoping is decided by the providers.
 */
public final class PatternSetupViewModelFactory implements h.a.a {
    public final h.a.a<AppLockerPreferences> appLockerPreferencesProvider;
    public final h.a.a<DatabaseHelper> appLockHelperProvider;
    public final h.a.a<PatternDao> patternDaoProvider;

    public PatternSetupViewModelFactory(h.a.a<PatternDao> patternDaoProvider, h.a.a<AppLockerPreferences> appLockerPreferencesProvider, h.a.a<DatabaseHelper> appLockHelperProvider) {
        this.patternDaoProvider = patternDaoProvider;
        this.appLockerPreferencesProvider = appLockerPreferencesProvider;
        this.appLockHelperProvider = appLockHelperProvider;
    }

    @Override
    public Object get() {
        // The providers are asked in constructor order: DAO, preferences, then helper.
        PatternDao patternDao = this.patternDaoProvider.get();
        AppLockerPreferences appLockerPreferences = this.appLockerPreferencesProvider.get();
        DatabaseHelper databaseHelper = this.appLockHelperProvider.get();
        return new PatternSetupViewModel(patternDao, appLockerPreferences, databaseHelper);
    }
}
