/*
 * Provider that builds a new EmailValidateViewModel on each get call and takes the preferences
 * from the injected provider at that moment, not at construction.
 */
package app.applock.ui.settings.email.validate;

import app.config.preferences.AppLockerPreferences;

import javax.inject.Provider;

public final class EmailValidateViewModelFactory implements Provider<EmailValidateViewModel> {

    public final Provider<AppLockerPreferences> preferencesProvider;

    public EmailValidateViewModelFactory(Provider<AppLockerPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public EmailValidateViewModel get() {
        return new EmailValidateViewModel(preferencesProvider.get());
    }
}
