package app.theme.listeners;

import app.config.preferences.AppLockerPreferences;

import app.database.DatabaseHelper;

import app.model.ThemeModel;

import app.ui.base.viewmodel.ViewModelWithDisposables;

import app.utils.ViewUtils;

import c.p.r;

import i.l.b.j_2;

import java.util.List;

public final class ThemeListViewModel extends ViewModelWithDisposables {
    public final DatabaseHelper appLockHelper;
    public final r<List<ThemeModel>> firstListLiveData;
    public final r<List<ThemeModel>> secondListLiveData;
    public final r<List<ThemeModel>> thirdListLiveData;

    public ThemeListViewModel(AppLockerPreferences appLockerPreferences, DatabaseHelper databaseHelper) {
        j_2.e(appLockerPreferences, "appLockerPreferences");
        j_2.e(databaseHelper, "appLockHelper");
        this.appLockHelper = databaseHelper;
        this.firstListLiveData = new r<>();
        this.secondListLiveData = new r<>();
        this.thirdListLiveData = new r<>();
        new r<>();
        final class LoadListsAction extends i.l.b.k_2 implements i.l.a.a {

            @Override
            public Object a() {
                DatabaseHelper helper = appLockHelper;
                // Themes whose files are gone are removed first, so none of the three lists can
                // include them.
                helper.deleteThemesWithMissingFiles();
                ThemeListViewModel viewModel1 = ThemeListViewModel.this;
                // Each list holds one theme type: first holds 1, second holds 2, third holds 3.
                viewModel1.firstListLiveData.j(appLockHelper.getThemesByType(1));
                ThemeListViewModel viewModel2 = ThemeListViewModel.this;
                viewModel2.secondListLiveData.j(appLockHelper.getThemesByType(2));
                ThemeListViewModel viewModel3 = ThemeListViewModel.this;
                viewModel3.thirdListLiveData.j(appLockHelper.getThemesByType(3));
                return i.g_2.a;
            }

            public LoadListsAction() {
                super(0);
            }
        }
        // The load is handed to runWhenReady instead of running inline in the constructor.
        ViewUtils.runWhenReady(new LoadListsAction());
    }
}
