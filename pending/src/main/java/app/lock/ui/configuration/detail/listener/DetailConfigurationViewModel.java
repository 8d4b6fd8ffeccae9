package app.lock.ui.configuration.detail.listener;

import app.lock.core.config.prefs.AppLockerPreferences;
import app.lock.core.data.AppDataProvider;
import app.database.DatabaseHelper;
import app.lock.core.data.database.model.ConfigurationModel;
import app.ui.base.viewmodel.ViewModelWithDisposables;
import app.lock.state.AppItemViewState;
import app.lock.state.LockItemViewState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds the group being edited and the rows built for it. The same list object is kept in items
 * and handed to itemsLiveData.
 */
public final class DetailConfigurationViewModel extends ViewModelWithDisposables {
    public final AppDataProvider appDataProvider;
    public final DatabaseHelper appLockHelper;
    public List<? extends LockItemViewState> items;
    public final c.p.r<List<LockItemViewState>> itemsLiveData;
    public ConfigurationModel group;
    /**
     * Stays -1 until an existing group's index is assigned; see isNewGroup.
     */
    public int groupIndex = -1;
    public final c.p.r<String> titleLiveData = new c.p.r<>();

    public DetailConfigurationViewModel(AppDataProvider appDataProvider, DatabaseHelper databaseHelper, AppLockerPreferences appLockerPreferences) {
        i.l.b.j_2.e(appDataProvider, "appDataProvider");
        i.l.b.j_2.e(databaseHelper, "appLockHelper");
        i.l.b.j_2.e(appLockerPreferences, "appLockerPreferences");
        this.appDataProvider = appDataProvider;
        this.appLockHelper = databaseHelper;
        this.items = new ArrayList<>();
        this.itemsLiveData = new c.p.r<>();
    }

    /**
     * Counts only app rows marked locked, never headers. items is empty until AppListConsumer
     * fills it, so this returns 0 before the apps load.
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
