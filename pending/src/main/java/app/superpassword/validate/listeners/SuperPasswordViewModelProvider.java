package app.superpassword.validate.listeners;

import app.config.preferences.AppLockerPreferences;

public final class SuperPasswordViewModelProvider implements h.a.a {
    public final h.a.a<AppLockerPreferences> preferencesProvider;

    public SuperPasswordViewModelProvider(h.a.a<AppLockerPreferences> provider) {
        this.preferencesProvider = provider;
    }

    /**
     * Builds a new view model on every call, fetching preferences from the provider each time.
     */
    @Override
    public Object get() {
        return new SuperPasswordViewModel(this.preferencesProvider.get());
    }
}
