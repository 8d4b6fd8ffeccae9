/*
 * View model for the super password check that holds the app's lock preferences. The check
 * listener reads the stored super password through its preferences field.
 */
package app.superpassword.validate.listeners;

import app.config.preferences.AppLockerPreferences;
import app.ui.base.viewmodel.ViewModelWithDisposables;

import kotlin.jvm.internal.Intrinsics;

public final class SuperPasswordViewModel extends ViewModelWithDisposables {
    public final AppLockerPreferences preferences;

    public SuperPasswordViewModel(AppLockerPreferences appLockerPreferences) {
        // A null preferences object throws an exception here instead of at the first read.
        Intrinsics.checkNotNullParameter(appLockerPreferences, "appLockerPreferences");
        this.preferences = appLockerPreferences;
    }
}
