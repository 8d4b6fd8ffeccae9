package app.vault.tabs;

import com.locker.app.config.preferences.AppLockerPreferences;

/**
 * Builds a new PersonalViewModel on every get(), fetching preferences from the given provider each
 * time.
 */
public final class PersonalViewModelProvider implements h.a.a {
    public final h.a.a<AppLockerPreferences> preferencesProvider;

    public PersonalViewModelProvider(h.a.a<AppLockerPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public Object get() {
        AppLockerPreferences preferences = this.preferencesProvider.get();
        return new PersonalViewModel(preferences);
    }
}
