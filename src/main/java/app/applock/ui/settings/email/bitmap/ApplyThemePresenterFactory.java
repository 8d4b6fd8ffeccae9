/*
 * Builds a new ApplyThemePresenter on every get() call from the values the two injected providers
 * return at that moment. Because it implements the raw Provider type, callers receive Object and
 * must cast it.
 */
package app.applock.ui.settings.email.bitmap;

import javax.inject.Provider;

import app.config.preferences.AppLockerPreferences;
import app.database.DatabaseHelper;

public final class ApplyThemePresenterFactory implements Provider {

    public final Provider<AppLockerPreferences> appLockerPreferencesProvider;

    /**
     * Supplies the DatabaseHelper given to the presenter as its second constructor argument.
     */
    public final Provider<DatabaseHelper> themeRepositoryProvider;

    public ApplyThemePresenterFactory(
            Provider<AppLockerPreferences> appLockerPreferencesProvider,
            Provider<DatabaseHelper> themeRepositoryProvider) {
        this.appLockerPreferencesProvider = appLockerPreferencesProvider;
        this.themeRepositoryProvider = themeRepositoryProvider;
    }

    @Override
    public Object get() {
        return new ApplyThemePresenter(
                appLockerPreferencesProvider.get(),
                themeRepositoryProvider.get()
        );
    }
}
