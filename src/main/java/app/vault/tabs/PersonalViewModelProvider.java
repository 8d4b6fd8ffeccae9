/*
 * Builds a new PersonalViewModel on each get, fetching the preferences from the injected provider
 * at that moment rather than at construction.
 */
package app.vault.tabs;

import javax.inject.Provider;

import app.config.preferences.AppLockerPreferences;

public final class PersonalViewModelProvider implements Provider {
    public final Provider<AppLockerPreferences> preferencesProvider;

    public PersonalViewModelProvider(Provider<AppLockerPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public Object get() {
        AppLockerPreferences preferences = this.preferencesProvider.get();
        return new PersonalViewModel(preferences);
    }
}
