/*
 * Injection provider that builds a new LockScreenPresenter on every get() call, fetching the
 * preferences from its own provider at that moment rather than at construction.
 */
package app.ui.settings.lockscreen;

import javax.inject.Provider;

import app.config.preferences.AppLockerPreferences;

public final class LockScreenPresenterFactory implements Provider {
    public final Provider<AppLockerPreferences> preferencesProvider;

    @Override
    public Object get() {
        AppLockerPreferences appLockerPreferences = this.preferencesProvider.get();
        return new LockScreenPresenter(appLockerPreferences);
    }

    public LockScreenPresenterFactory(Provider<AppLockerPreferences> provider) {
        this.preferencesProvider = provider;
    }
}
