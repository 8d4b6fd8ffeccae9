package app.ui.detail.listener;

import java.util.List;

import app.database.DatabaseHelper;
import app.helper.prefs.AppLockerPreferences;
import app.model.FileItem;
import app.ui.base.viewmodel.ViewModelWithDisposables;

/**
 * View model for the detail screen. It holds the database helper, the item list and a progress
 * count.
 */
public final class AppLockViewModel extends ViewModelWithDisposables {
    public final DatabaseHelper appLockHelper;

    /**
     * Both holders start with no value until something is posted.
     */
    public final c.p.r<List<FileItem>> items;

    /**
     * Fed by ProgressCallbackAdapter with each loader index.
     */
    public final c.p.r<Integer> count;

    public AppLockViewModel(DatabaseHelper databaseHelper, AppLockerPreferences appLockerPreferences) {
        super();
        this.appLockHelper = databaseHelper;
        this.items = new c.p.r<>();
        this.count = new c.p.r<>();
    }
}
