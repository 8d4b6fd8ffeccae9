package app.ui.main.fragment;

import app.config.AppLockRepository;
import app.config.preferences.AppLockerPreferences;
import app.database.DatabaseHelper;
import app.lock.state.LockListViewState;
import app.ui.base.viewmodel.ViewModelWithDisposables;

import kotlin.jvm.internal.Intrinsics;

/**
 * Creating this view model also creates the shared repository if needed. It then hands
 * itemsState a LockListViewState built from the repository's current items and false.
 */
public final class AppLockListViewModel extends ViewModelWithDisposables {
    public final DatabaseHelper appLockHelper;
    public final AppLockerPreferences preferences;

    public AppLockListViewModel(AppLockerPreferences appLockerPreferences, DatabaseHelper databaseHelper) {
        Intrinsics.checkNotNullParameter(appLockerPreferences, "appLockerPreferences");
        Intrinsics.checkNotNullParameter(databaseHelper, "appLockHelper");
        this.preferences = appLockerPreferences;
        this.appLockHelper = databaseHelper;
        if (AppLockRepository.instance == null) {
            AppLockRepository.instance = new AppLockRepository(null);
        }
        AppLockRepository repository = AppLockRepository.instance;
        if (repository != null) {
            repository.itemsState.postValue(new LockListViewState(repository.items, false));
        }
    }
}
