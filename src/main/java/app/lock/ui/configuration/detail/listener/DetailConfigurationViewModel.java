/*
 * Holds the state of the group detail screen: which group is edited, the rows shown and the title.
 * groupIndex selects the mode. CreateGroupFunction fills group and starts the app load,
 * AppListConsumer replaces items and posts them to itemsLiveData, and the add and remove functions
 * edit those rows in place.
 */
package app.lock.ui.configuration.detail.listener;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

import app.config.preferences.AppLockerPreferences;
import app.data.AppDataProvider;
import app.database.DatabaseHelper;
import app.database.ConfigurationModel;
import app.ui.base.viewmodel.ViewModelWithDisposables;
import app.lock.state.AppItemViewState;
import app.lock.state.LockItemViewState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DetailConfigurationViewModel extends ViewModelWithDisposables {
    public final AppDataProvider appDataProvider;
    public final DatabaseHelper appLockHelper;
    /**
     * Starts as an empty list, so countSelected returns 0 before any app data arrives.
     */
    public List<LockItemViewState> items;
    public final MutableLiveData<List<LockItemViewState>> itemsLiveData;
    /**
     * Null until CreateGroupFunction runs; the add and remove functions do nothing while it is
     * null.
     */
    public ConfigurationModel group;
    public int groupIndex = -1;
    public final MutableLiveData<String> titleLiveData = new MutableLiveData<>();

    public DetailConfigurationViewModel(AppDataProvider appDataProvider, DatabaseHelper databaseHelper, AppLockerPreferences appLockerPreferences) {
        Intrinsics.checkNotNullParameter(appDataProvider, "appDataProvider");
        Intrinsics.checkNotNullParameter(databaseHelper, "appLockHelper");
        Intrinsics.checkNotNullParameter(appLockerPreferences, "appLockerPreferences");
        this.appDataProvider = appDataProvider;
        this.appLockHelper = databaseHelper;
        this.items = new ArrayList<>();
        this.itemsLiveData = new MutableLiveData<>();
    }

    /**
     * Counts rows that are AppItemViewState with isLocked set; headers and other row types are not
     * counted. For example, header, locked app, unlocked app, locked app gives 2, and an empty
     * list gives 0.
     */
    public final int countSelected() {
        Iterator<? extends LockItemViewState> iterator = items.iterator();
        int count = 0;
        while (iterator.hasNext()) {
            LockItemViewState lockItemViewState = iterator.next();
            if (lockItemViewState instanceof AppItemViewState && ((AppItemViewState) lockItemViewState).isLocked) {
                count++;
            }
        }
        return count;
    }

    // an index of -1 means the group is being created
    public final boolean isNewGroup() {
        return groupIndex == -1;
    }
}
