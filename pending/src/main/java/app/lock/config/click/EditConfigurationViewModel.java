package app.lock.config.click;

import java.util.ArrayList;
import java.util.List;

import c.p.r;

import app.locker.core.data.AppDataProvider;
import app.database.DatabaseHelper;
import app.locker.core.data.database.model.ConfigurationModel;
import app.locker.core.settings.prefs.AppLockerPreferences;
import app.ui.base.viewmodel.ViewModelWithDisposables;
import app.lock.state.LockItemViewState;

import i.l.b.j_2;

/*
 * Contains a logic that supports EditConfigurationActivity
 */
public final class EditConfigurationViewModel extends ViewModelWithDisposables {

    public final AppDataProvider appDataProvider;
    public final DatabaseHelper appLockHelper;
    public final AppLockerPreferences appLockerPreferences;
    public final r<List<LockItemViewState>> itemsLiveData;
    public final r<String> titleLiveData;
    /**
     * -1 means no configuration has been selected yet.
     */
    public int selectedPosition;
    public List<? extends LockItemViewState> itemViewStates;
    public ConfigurationModel configuration;

    public EditConfigurationViewModel(AppDataProvider appDataProvider, DatabaseHelper appLockHelper,
                                      AppLockerPreferences appLockerPreferences) {
        super();
        j_2.e(appDataProvider, "appDataProvider");
        j_2.e(appLockHelper, "appLockHelper");
        j_2.e(appLockerPreferences, "appLockerPreferences");
        this.appDataProvider = appDataProvider;
        this.appLockHelper = appLockHelper;
        this.appLockerPreferences = appLockerPreferences;
        itemsLiveData = new r<>();
        titleLiveData = new r<>();
        // Starts empty, so readers never see null before the first load.
        itemViewStates = new ArrayList<>();
        selectedPosition = -1;
    }

    /*
     * Saves the configuration.
     * @return `true` if saved successfully, `false` otherwise.
     *
     */
    public final boolean saveConfiguration() {
        boolean saved;
        var configuration = this.configuration;
        // Without a loaded configuration nothing is stored and false is returned.
        if (configuration == null) {
            saved = false;
        } else {
            String searchQuery = configuration.searchQuery;
            j_2.e(searchQuery, "<set-?>");
            // The current query becomes the saved baseline that a forceReset reload restores. It
            // is updated even when updateConfiguration returns false.
            configuration.originalQuery = searchQuery;
            saved = appLockHelper.updateConfiguration(configuration);
        }
        return saved;
    }

}
