/*
 * Holds the preferences whose stored email the validate listener compares against, and a LiveData
 * for the outcome code. The LiveData starts with no value, so observers are not called until the
 * first check.
 */
package app.applock.ui.settings.email.validate;

import androidx.lifecycle.MutableLiveData;

import app.config.preferences.AppLockerPreferences;
import app.ui.base.viewmodel.ViewModelWithDisposables;

public final class EmailValidateViewModel extends ViewModelWithDisposables {

    public final AppLockerPreferences preferences;
    // 1 = matches the stored email, 2 = does not match, 3 = invalid address, 4 = empty input
    public MutableLiveData<Integer> validationResult = new MutableLiveData<>();

    public EmailValidateViewModel(AppLockerPreferences preferences) {
        this.preferences = preferences;
    }
}
