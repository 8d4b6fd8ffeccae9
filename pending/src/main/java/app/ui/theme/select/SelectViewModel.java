package app.ui.theme.select;

import c.p.r;

import i.l.b.j_2;
import i.l.b.k_2;

import java.util.List;

import app.config.AppLockerPreferences;
import app.database.DatabaseHelper;
import app.model.ThemeModel;
import app.ui.base.viewmodel.ViewModelWithDisposables;
import app.util.ViewUtils;

/**
 * Loading starts in the constructor, so observers of apps receive the type-3 themes without an
 * explicit request.
 */
public final class SelectViewModel extends ViewModelWithDisposables {
    public final r<List<ThemeModel>> apps;
    public final DatabaseHelper lockHelper;
    public final AppLockerPreferences preferences;
    public final r<Boolean> refreshing;

    public final class LoadAppsTask extends k_2 implements i.l.a.a {
        public LoadAppsTask() {
            super(0);
        }

        @Override // i.l.a.a
        public Object a() {
            SelectViewModel selectViewModel = SelectViewModel.this;
            selectViewModel.apps.j(selectViewModel.lockHelper.getThemesByType(3));
            return i.g_2.a;
        }
    }

    public SelectViewModel(AppLockerPreferences appLockerPreferences, DatabaseHelper databaseHelper) {
        super();
        j_2.e(appLockerPreferences, "appLockerPreferences");
        j_2.e(databaseHelper, "appLockHelper");
        // These fields are set before the task starts, because the task reads lockHelper.
        this.preferences = appLockerPreferences;
        this.lockHelper = databaseHelper;
        // apps must exist before the task is executed below, because the task writes into it.
        this.apps = new r<>();
        this.refreshing = new r<>();
        ViewUtils.execute(new LoadAppsTask());
    }
}
