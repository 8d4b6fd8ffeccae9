/*
 * Provider that builds a new EmailPreferencesViewModel on each get call and takes the preferences
 * from the injected provider at that moment, not when the factory is constructed.
 */
package app.applock.ui.settings.email.main;

import app.config.preferences.AppLockerPreferences;

import javax.inject.Provider;

public final class EmailPreferencesViewModelFactory implements Provider<EmailPreferencesViewModel> {

    public final Provider<AppLockerPreferences> preferencesProvider;

    public EmailPreferencesViewModelFactory(Provider<AppLockerPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public EmailPreferencesViewModel get() {
        return new EmailPreferencesViewModel(preferencesProvider.get());
    }
}
