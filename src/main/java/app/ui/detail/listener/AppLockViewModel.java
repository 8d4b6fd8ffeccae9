/*
 * Holds the state behind a lock list screen: a database helper plus two live values, a list of
 * file items and an integer count. Neither live value holds anything until it is set or posted.
 */
package app.ui.detail.listener;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.database.DatabaseHelper;
import app.config.preferences.AppLockerPreferences;
import app.lock.core.model.FileItem;
import app.ui.base.viewmodel.ViewModelWithDisposables;

public final class AppLockViewModel extends ViewModelWithDisposables {
    public final DatabaseHelper appLockHelper;

    public final MutableLiveData<List<FileItem>> items;

    /**
     * ProgressCallbackAdapter posts loader progress indices here through postValue.
     */
    public final MutableLiveData<Integer> count;

    public AppLockViewModel(DatabaseHelper databaseHelper, AppLockerPreferences appLockerPreferences) {
        super();
        this.appLockHelper = databaseHelper;
        this.items = new MutableLiveData<>();
        this.count = new MutableLiveData<>();
    }
}
