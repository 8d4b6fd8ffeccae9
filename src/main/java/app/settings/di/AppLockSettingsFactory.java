/*
 * Creates a new AppLockSettings on every get(), passing the Application and AppLockerPreferences
 * the injected providers return at that moment. The raw Provider type means callers receive Object
 * and must cast it.
 */
package app.settings.di;

import android.app.Application;

import javax.inject.Provider;

import app.config.preferences.AppLockerPreferences;

public final class AppLockSettingsFactory implements Provider {

    public final Provider<Application> applicationProvider;
    public final Provider<AppLockerPreferences> appLockerPreferencesProvider;

    public AppLockSettingsFactory(Provider<Application> applicationProvider,
                                  Provider<AppLockerPreferences> appLockerPreferencesProvider) {
        this.applicationProvider = applicationProvider;
        this.appLockerPreferencesProvider = appLockerPreferencesProvider;
    }

    @Override
    public Object get() {
        return new AppLockSettings(
                applicationProvider.get(),
                appLockerPreferencesProvider.get()

        );
    }

}
