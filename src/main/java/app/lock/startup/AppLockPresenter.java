/*
 * ViewModel whose construction makes sure the shared AppLockRepository exists and refreshes it
 * with the context of the given AppDataProvider. The DatabaseHelper is only null-checked and not
 * kept; the provider is kept in a field.
 */
package app.lock.startup;

import app.config.AppLockRepository;
import app.data.AppDataProvider;
import app.database.DatabaseHelper;
import app.ui.base.viewmodel.ViewModelWithDisposables;

import kotlin.jvm.internal.Intrinsics;

public final class AppLockPresenter extends ViewModelWithDisposables {
    public final AppDataProvider appDataProvider;

    /**
     * Each new instance triggers a repository refresh, even when the repository already existed.
     */
    public AppLockPresenter(DatabaseHelper appLockHelper, AppDataProvider appDataProvider) {
        Intrinsics.checkNotNullParameter(appLockHelper, "appLockHelper");
        Intrinsics.checkNotNullParameter(appDataProvider, "appDataProvider");
        this.appDataProvider = appDataProvider;
        // Lazily create the shared repository before refreshing it
        if (AppLockRepository.instance == null) {
            AppLockRepository.instance = new AppLockRepository(null);
        }
        AppLockRepository appLockRepository = AppLockRepository.instance;
        // Reading the field again covers the case where it is still null after the step above.
        if (appLockRepository != null) {
            appLockRepository.refresh(appDataProvider.context);
        }
    }
}
