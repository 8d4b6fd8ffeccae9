/*
 * Holds state for a file info screen: the shared database helper and a path live value, which
 * stays empty until something sets or posts a path.
 */
package app.ui.detail.listener;

import androidx.lifecycle.MutableLiveData;

import app.database.DatabaseHelper;
import app.ui.base.viewmodel.ViewModelWithDisposables;

public final class FileInfoViewModel extends ViewModelWithDisposables {
    public final DatabaseHelper appLockHelper;

    public final MutableLiveData<String> path;

    public FileInfoViewModel(DatabaseHelper databaseHelper) {
        super();
        this.appLockHelper = databaseHelper;
        this.path = new MutableLiveData<>();
    }
}
