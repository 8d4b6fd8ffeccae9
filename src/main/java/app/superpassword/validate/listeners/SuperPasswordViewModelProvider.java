/*
 * Injection provider that builds a new super password view model on each get call, taking the
 * preferences from the wrapped provider at that moment.
 */
package app.superpassword.validate.listeners;

import app.config.preferences.AppLockerPreferences;

import javax.inject.Provider;

public final class SuperPasswordViewModelProvider implements Provider {
    public final Provider<AppLockerPreferences> preferencesProvider;

    public SuperPasswordViewModelProvider(Provider<AppLockerPreferences> provider) {
        this.preferencesProvider = provider;
    }

    @Override
    public Object get() {
        return new SuperPasswordViewModel(this.preferencesProvider.get());
    }
}
