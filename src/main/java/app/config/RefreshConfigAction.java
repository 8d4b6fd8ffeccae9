/*
 * Takes every app currently in lockedItems out of configuration 1 in the database and updates the
 * lock list state to match. The locked apps come from the lockedItems value and the list to update
 * comes from the itemsState value, with an empty list when the list is unset. When configuration 1
 * is missing, nothing is written or posted. After the removals, an empty set of active
 * configurations posts the list directly with no locked items; otherwise presenter.refresh reloads
 * it.
 */
package app.config;

import android.content.Context;
import android.text.TextUtils;

import app.database.DatabaseHelper;
import app.database.ConfigurationModel;
import app.lock.state.AppItemViewState;
import app.lock.state.HeaderViewState;
import app.lock.state.LockItemViewState;
import app.lock.state.LockListViewState;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

public final class RefreshConfigAction extends Lambda implements Function0 {
    public final AppLockRepository presenter;
    public final Context context;

    public RefreshConfigAction(AppLockRepository presenter, Context context) {
        super(0);
        this.presenter = presenter;
        this.context = context;
    }

    @Override
    public Object invoke() {
        List<AppItemViewState> lockedApps = new ArrayList();
        // Only AppItemViewState entries are taken, and any other item kind in lockedItems is
        // skipped.
        List<LockItemViewState> currentLocked = (List<LockItemViewState>) this.presenter.lockedItems.getValue();
        if (currentLocked != null) {
            for (LockItemViewState item : currentLocked) {
                if (item instanceof AppItemViewState) {
                    lockedApps.add((AppItemViewState) item);
                }
            }
        }
        DatabaseHelper databaseHelper = new DatabaseHelper(this.context);
        ConfigurationModel configurationModel = databaseHelper.getConfiguration(1);
        LockListViewState lockListViewState = this.presenter.itemsState.getValue();
        List appDataList = lockListViewState == null ? null : lockListViewState.appDataList;
        if (appDataList == null) {
            appDataList = new ArrayList();
        }
        if (configurationModel != null) {
            // Take each locked app out of configuration 1 and clear its lock flag once no configuration locks it.
            for (AppItemViewState appItem : lockedApps) {
                configurationModel.removePackage(appItem.appData.getPackageName());
                // Written before the list scan, so the isPackageLocked query below runs against
                // configuration 1 without this package.
                databaseHelper.updateConfiguration(configurationModel);
                int index = 0;
                for (Object obj : appDataList) {
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    index++;
                    LockItemViewState item2 = (LockItemViewState) obj;
                    // Headers carry no package and are passed over. Matching items are changed in
                    // place, so a state posted afterwards sees the cleared flags.
                    if (item2 instanceof HeaderViewState) {
                        continue;
                    } else if (item2 instanceof AppItemViewState) {
                        AppItemViewState appItem2 = (AppItemViewState) item2;
                        if (TextUtils.equals(appItem2.appData.getPackageName(), appItem.appData.getPackageName())
                                && !databaseHelper.isPackageLocked(appItem2.appData.getPackageName())) {
                            appItem2.isLocked = false;
                        }
                    }
                }
            }
            List<ConfigurationModel> activeConfigurations = databaseHelper.getActiveConfigurations();
            // With no active configuration left, the locked list is posted empty instead of
            // running a full refresh.
            if (activeConfigurations.isEmpty()) {
                this.presenter.itemsState.postValue(new LockListViewState(appDataList, false));
                this.presenter.lockedItems.postValue(new ArrayList());
            } else {
                this.presenter.refresh(this.context);
            }
        }
        return Unit.INSTANCE;
    }
}
