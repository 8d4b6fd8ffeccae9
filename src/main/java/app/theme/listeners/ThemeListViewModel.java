/*
 * View model that keeps three lists of lock themes, one for each theme type 1, 2 and 3, in
 * LiveData for the theme screens to observe. Construction starts a load at once. Each load runs
 * one background task that first calls the database cleanup and then queries the three types in
 * turn, posting each list as its query returns.
 */
package app.theme.listeners;

import app.config.preferences.AppLockerPreferences;

import app.database.DatabaseHelper;

import app.model.ThemeModel;

import app.ui.base.viewmodel.ViewModelWithDisposables;

import app.util.ViewUtils;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ThemeListViewModel extends ViewModelWithDisposables {
    public final DatabaseHelper appLockHelper;
    /**
     * Each field holds the themes of one type: first holds type 1, second holds type 2 and third
     * holds type 3.
     */
    public final MutableLiveData<List<ThemeModel>> firstListLiveData;
    public final MutableLiveData<List<ThemeModel>> secondListLiveData;
    public final MutableLiveData<List<ThemeModel>> thirdListLiveData;

    public ThemeListViewModel(AppLockerPreferences appLockerPreferences, DatabaseHelper databaseHelper) {
        this.appLockHelper = databaseHelper;
        this.firstListLiveData = new MutableLiveData<>();
        this.secondListLiveData = new MutableLiveData<>();
        this.thirdListLiveData = new MutableLiveData<>();
        new MutableLiveData<>();
        load();
    }

    /** Loads the three lists again, after the catalogue changed. */
    public void load() {
        final class LoadListsAction implements Function0<Unit> {

            @Override
            public Unit invoke() {
                DatabaseHelper helper = appLockHelper;
                helper.deleteThemesWithMissingFiles();
                ThemeListViewModel viewModel1 = ThemeListViewModel.this;
                // postValue is used because this runs off the main thread. Observers get each list
                // later on the main thread, and if two posts arrive before delivery only the
                // latest one is seen.
                viewModel1.firstListLiveData.postValue(appLockHelper.getThemesByType(1));
                ThemeListViewModel viewModel2 = ThemeListViewModel.this;
                viewModel2.secondListLiveData.postValue(appLockHelper.getThemesByType(2));
                ThemeListViewModel viewModel3 = ThemeListViewModel.this;
                viewModel3.thirdListLiveData.postValue(appLockHelper.getThemesByType(3));
                return Unit.INSTANCE;
            }
        }
        // The load is handed to the background executor instead of running inline.
        ViewUtils.execute(new LoadListsAction());
    }
}
