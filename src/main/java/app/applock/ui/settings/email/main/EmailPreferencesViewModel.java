/*
 * Holds the AppLockerPreferences that EmailChangeClickListener reads the current email from and
 * writes the new encoded email into.
 */
package app.applock.ui.settings.email.main;

import app.config.preferences.AppLockerPreferences;
import app.ui.base.viewmodel.ViewModelWithDisposables;

public final class EmailPreferencesViewModel extends ViewModelWithDisposables {

    public final AppLockerPreferences preferences;

    public EmailPreferencesViewModel(AppLockerPreferences preferences) {
        this.preferences = preferences;
    }
}
