/*
 * Injection provider that builds a new SuperPasswordValidator on every get() call, fetching the
 * preferences from its own provider at that moment rather than at construction.
 */
package app.ui.settings.superpassword;

import javax.inject.Provider;

import app.config.preferences.AppLockerPreferences;

public final class SuperPasswordValidatorFactory implements Provider {
    public final Provider<AppLockerPreferences> preferencesProvider;

    @Override
    public Object get() {
        AppLockerPreferences appLockerPreferences = this.preferencesProvider.get();
        return new SuperPasswordValidator(appLockerPreferences);
    }

    public SuperPasswordValidatorFactory(Provider<AppLockerPreferences> provider) {
        this.preferencesProvider = provider;
    }
}
