/*
 * View model for the lock-screen settings screen that holds only the injected preferences object
 * and no other state.
 */
package app.ui.settings.lockscreen;

import app.config.preferences.AppLockerPreferences;
import app.ui.base.viewmodel.ViewModelWithDisposables;

public final class LockScreenPresenter extends ViewModelWithDisposables {
    public final AppLockerPreferences preferences;

    public LockScreenPresenter(AppLockerPreferences appLockerPreferences) {
        this.preferences = appLockerPreferences;
    }
}
