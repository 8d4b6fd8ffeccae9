/*
 * Holds the state of the configuration edit screen: the configuration being edited, the rows built
 * for it, and LiveData the activity observes for the rows and the title. LoadConfigurationFunction
 * fills configuration from selectedPosition, and AppFilterConsumer fills itemViewStates and
 * itemsLiveData. saveConfiguration writes the edited configuration back through the database
 * helper.
 */
package app.lock.config.click;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.MutableLiveData;

import app.data.AppDataProvider;
import app.database.DatabaseHelper;
import app.database.ConfigurationModel;
import app.config.preferences.AppLockerPreferences;
import app.ui.base.viewmodel.ViewModelWithDisposables;
import app.lock.state.LockItemViewState;

import kotlin.jvm.internal.Intrinsics;

/*
 * Contains a logic that supports EditConfigurationActivity
 */
public final class EditConfigurationViewModel extends ViewModelWithDisposables {

    public final AppDataProvider appDataProvider;
    public final DatabaseHelper appLockHelper;
    public final AppLockerPreferences appLockerPreferences;
    public final MutableLiveData<List<LockItemViewState>> itemsLiveData;
    public final MutableLiveData<String> titleLiveData;
    /**
     * Starts at -1 and is passed as-is to getConfiguration when a load runs.
     */
    public int selectedPosition;
    public List<? extends LockItemViewState> itemViewStates;
    /**
     * Null until a load finds a configuration. While it is null, filtering yields no rows and
     * saving returns false.
     */
    public ConfigurationModel configuration;

    public EditConfigurationViewModel(AppDataProvider appDataProvider, DatabaseHelper appLockHelper,
                                      AppLockerPreferences appLockerPreferences) {
        super();
        Intrinsics.checkNotNullParameter(appDataProvider, "appDataProvider");
        Intrinsics.checkNotNullParameter(appLockHelper, "appLockHelper");
        Intrinsics.checkNotNullParameter(appLockerPreferences, "appLockerPreferences");
        this.appDataProvider = appDataProvider;
        this.appLockHelper = appLockHelper;
        this.appLockerPreferences = appLockerPreferences;
        itemsLiveData = new MutableLiveData<>();
        titleLiveData = new MutableLiveData<>();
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
        ConfigurationModel configuration = this.configuration;
        if (configuration == null) {
            saved = false;
        } else {
            String searchQuery = configuration.packages;
            Intrinsics.checkNotNullParameter(searchQuery, "<set-?>");
            // Copying packages into originalQuery makes the current text the point that a forced
            // reset rolls back to.
            configuration.originalQuery = searchQuery;
            saved = appLockHelper.updateConfiguration(configuration);
        }
        return saved;
    }

}
