/*
 * Injection provider that builds a new KeypadViewModel on each get() call, taking the database
 * helper and preferences from their own providers at that moment and passing them in the view
 * model's constructor order.
 */
package app.ui.keypad;

import app.config.preferences.AppLockerPreferences;
import app.database.DatabaseHelper;

import javax.inject.Provider;

public final class KeypadViewModelFactory implements Provider<KeypadViewModel> {
    public final Provider<DatabaseHelper> lockHelperProvider;
    public final Provider<AppLockerPreferences> preferencesProvider;

    @Override
    public KeypadViewModel get() {
        return new KeypadViewModel(this.preferencesProvider.get(), this.lockHelperProvider.get());
    }

    public KeypadViewModelFactory(Provider<AppLockerPreferences> preferencesProvider, Provider<DatabaseHelper> lockHelperProvider) {
        this.preferencesProvider = preferencesProvider;
        this.lockHelperProvider = lockHelperProvider;
    }
}
