/*
 * Holds the preferences and database helper for the intruder photo detail screen and exposes them
 * as public fields. For example, the save callback inserts a backup record through appLockHelper.
 */
package app.intruders.detail;

import app.config.preferences.AppLockerPreferences;
import app.database.DatabaseHelper;
import app.ui.base.viewmodel.ViewModelWithDisposables;

import kotlin.jvm.internal.Intrinsics;

public final class IntrudersDetailViewModel
        extends ViewModelWithDisposables {

    public final AppLockerPreferences appLockerPreferences;
    public final DatabaseHelper appLockHelper;

    public IntrudersDetailViewModel(
        AppLockerPreferences appLockerPreferences,
        DatabaseHelper appLockHelper
    ) {
        // Both dependencies must be non-null; a null one throws here, before any field is set.
        Intrinsics.checkNotNullParameter(appLockerPreferences, "appLockerPreferences");
        Intrinsics.checkNotNullParameter(appLockHelper, "appLockHelper");
        this.appLockerPreferences = appLockerPreferences;
        this.appLockHelper = appLockHelper;
    }
}
