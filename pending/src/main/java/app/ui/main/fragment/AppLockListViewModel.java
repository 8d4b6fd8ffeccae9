package app.ui.main.fragment;

import app.config.AppLockRepository;
import app.config.prefs.AppLockerPreferences;
import app.database.DatabaseHelper;
import app.lock.state.LockListViewState;
import app.ui.base.viewmodel.ViewModelWithDisposables;

import i.l.b.j_2;

/**
 * Creating this view model also creates the shared repository if needed. It then hands
 * itemsState.j a LockListViewState built from the repository's current items and false.
 */
public final class AppLockListViewModel extends ViewModelWithDisposables {
    public final DatabaseHelper appLockHelper;
    public final AppLockerPreferences preferences;

    public AppLockListViewModel(AppLockerPreferences appLockerPreferences, DatabaseHelper databaseHelper) {
        j_2.e(appLockerPreferences, "appLockerPreferences");
        j_2.e(databaseHelper, "appLockHelper");
        this.preferences = appLockerPreferences;
        this.appLockHelper = databaseHelper;
        if (AppLockRepository.instance == null) {
            AppLockRepository.instance = new AppLockRepository(null);
        }
        AppLockRepository repository = AppLockRepository.instance;
        if (repository != null) {
            repository.itemsState.j(new LockListViewState(repository.items, false));
        }
    }
}
