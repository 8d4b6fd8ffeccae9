/*
 * Holds the keypad screen's state: the theme list and refresh flag as LiveData, plus the database
 * helper and preferences the fragment uses. Construction schedules the first load at once, and
 * LiveData keeps the last value for observers that attach later.
 */
package app.ui.keypad;

import androidx.lifecycle.MutableLiveData;

import app.config.preferences.AppLockerPreferences;
import app.database.DatabaseHelper;
import app.model.ThemeModel;
import app.ui.base.viewmodel.ViewModelWithDisposables;
import app.util.ViewUtils;

import java.util.List;

public final class KeypadViewModel extends ViewModelWithDisposables {
    public final DatabaseHelper lockHelper;
    public final AppLockerPreferences preferences;
    public final MutableLiveData<List<ThemeModel>> themes = new MutableLiveData<>();
    public final MutableLiveData<Boolean> refreshing = new MutableLiveData<>();

    public KeypadViewModel(AppLockerPreferences appLockerPreferences, DatabaseHelper appLockHelper) {
        this.preferences = appLockerPreferences;
        this.lockHelper = appLockHelper;
        // Loading starts before any fragment observes; postValue in the loader delivers the list
        // whenever observers become active.
        ViewUtils.execute(new KeypadLoader(this));
    }
}
