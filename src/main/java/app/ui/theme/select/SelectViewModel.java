/*
 * Holds the theme selection screen's state: the preferences, the database helper, a live list of
 * themes and a refresh flag. The constructor passes a LoadAppsTask to ViewUtils.execute, and the
 * task puts type-3 themes into apps through postValue.
 */
package app.ui.theme.select;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import app.config.preferences.AppLockerPreferences;
import app.database.DatabaseHelper;
import app.model.ThemeModel;
import app.ui.base.viewmodel.ViewModelWithDisposables;
import app.util.ViewUtils;

public final class SelectViewModel extends ViewModelWithDisposables {
    /**
     * Themes read from the database; filled by LoadAppsTask.
     */
    public final MutableLiveData<List<ThemeModel>> apps;
    public final DatabaseHelper lockHelper;
    public final AppLockerPreferences preferences;
    public final MutableLiveData<Boolean> refreshing;

    /**
     * Does the same work as LoadAppsAction, but reaches the enclosing view model directly instead
     * of through a field.
     */
    public final class LoadAppsTask extends Lambda implements Function0 {
        public LoadAppsTask() {
            super(0);
        }

        @Override
        public Object invoke() {
            SelectViewModel selectViewModel = SelectViewModel.this;
            selectViewModel.apps.postValue(selectViewModel.lockHelper.getThemesByType(3));
            return Unit.INSTANCE;
        }
    }

    public SelectViewModel(AppLockerPreferences appLockerPreferences, DatabaseHelper databaseHelper) {
        super();
        Intrinsics.checkNotNullParameter(appLockerPreferences, "appLockerPreferences");
        Intrinsics.checkNotNullParameter(databaseHelper, "appLockHelper");
        this.preferences = appLockerPreferences;
        this.lockHelper = databaseHelper;
        this.apps = new MutableLiveData<>();
        this.refreshing = new MutableLiveData<>();
        // The fields must be assigned before this call, because the task reads lockHelper and
        // apps.
        ViewUtils.execute(new LoadAppsTask());
    }
}
