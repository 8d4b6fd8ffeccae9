/*
 * Marks one app as part of the group being edited: it records the app's package name on the view
 * model's ConfigurationModel, then flags the matching rows of the shown list as locked. A new
 * group (groupIndex -1) keeps names in packages through addPackage. An existing group gets the
 * name appended to its comma-joined childPackages. For each matching row the ItemLockListener is
 * told that row's index, and the list is then posted back through itemsLiveData so observers see
 * the change. Nothing happens while the view model has no group.
 */
package app.lock.ui.configuration.detail.listener;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

import android.text.TextUtils;

import app.lock.core.callback.ItemLockListener;
import app.database.ConfigurationModel;
import app.lock.state.AppItemViewState;
import app.lock.state.HeaderViewState;
import app.lock.state.LockItemViewState;

import java.util.List;

public final class AddAppToGroupFunction extends Lambda implements Function0 {
    public final DetailConfigurationViewModel viewModel;
    public final AppItemViewState item;
    public final ItemLockListener listener;

    public AddAppToGroupFunction(DetailConfigurationViewModel detailConfigurationViewModel, AppItemViewState appItemViewState, ItemLockListener itemLockListener) {
        super(0);
        this.viewModel = detailConfigurationViewModel;
        this.item = appItemViewState;
        this.listener = itemLockListener;
    }

    @Override
    public Object invoke() {
        DetailConfigurationViewModel detailConfigurationViewModel = this.viewModel;
        ConfigurationModel configurationModel = detailConfigurationViewModel.group;
        if (configurationModel != null) {
            AppItemViewState appItemViewState = this.item;
            ItemLockListener itemLockListener = this.listener;
            boolean isNewGroup = detailConfigurationViewModel.isNewGroup();
            int position = 0;
            if (isNewGroup) {
                configurationModel.addPackage(appItemViewState.appData.getPackageName());
            } else {
                String packageName = appItemViewState.appData.getPackageName();
                // A null package name throws NullPointerException here, before childPackages is
                // touched.
                Intrinsics.checkNotNullParameter(packageName, "packageAppLockChild");
                // The name is appended only when childPackages does not already contain it, so a
                // repeated add leaves one entry. For example, "a.b" plus "c.d" becomes "a.b,c.d",
                // and an empty value becomes just "c.d".
                if (!StringsKt.contains(configurationModel.childPackages, packageName, false)) {
                    configurationModel.childPackages = !TextUtils.isEmpty(configurationModel.childPackages) ? configurationModel.childPackages + "," + packageName : packageName;
                }
            }
            // The index counts every row, headers included, so it matches the adapter position
            // that the listener passes on.
            List<LockItemViewState> items = detailConfigurationViewModel.itemsLiveData.getValue();
            if (items != null) {
                for (LockItemViewState lockItemViewState : items) {
                    int nextPosition = position + 1;
                    // The index only turns negative on int overflow, and that throws instead of
                    // reporting a wrong position.
                    if (position >= 0) {
                        LockItemViewState lockItemViewState2 = lockItemViewState;
                        if ((lockItemViewState2 instanceof HeaderViewState) || !(lockItemViewState2 instanceof AppItemViewState)) {
                            position = nextPosition;
                        } else {
                            AppItemViewState appItemViewState2 = (AppItemViewState) lockItemViewState2;
                            if (!TextUtils.equals(appItemViewState2.appData.getPackageName(), appItemViewState.appData.getPackageName())) {
                                position = nextPosition;
                            } else {
                                // Every row with the same package name is updated, not just the
                                // first, and the listener is called once per match.
                                appItemViewState2.isLocked = true;
                                itemLockListener.onLockChanged(true, position);
                                position = nextPosition;
                            }
                        }
                    } else {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                }
            }
            // The same list object is posted again so LiveData observers are notified after the
            // in-place edits.
            detailConfigurationViewModel.itemsLiveData.postValue(items);
        }
        return Unit.INSTANCE;
    }
}
