/*
 * Takes one app out of the group being edited and unflags its rows in the shown list. The package
 * name is removed from packages for a new group, or from childPackages for an existing one. Every
 * row with that package name then has isLocked cleared, and the ItemLockListener hears its index.
 * Afterwards the list is posted back through itemsLiveData. It does nothing when the view model
 * has no group.
 */
package app.lock.ui.configuration.detail.listener;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import android.text.TextUtils;

import app.lock.core.callback.ItemLockListener;
import app.database.ConfigurationModel;
import app.lock.state.AppItemViewState;
import app.lock.state.HeaderViewState;
import app.lock.state.LockItemViewState;

import java.util.List;

public final class RemoveAppFromGroupFunction extends Lambda implements Function0 {
    public final DetailConfigurationViewModel viewModel;
    public final AppItemViewState item;
    public final ItemLockListener listener;

    public RemoveAppFromGroupFunction(DetailConfigurationViewModel detailConfigurationViewModel, AppItemViewState appItemViewState, ItemLockListener itemLockListener) {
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
            if (detailConfigurationViewModel.isNewGroup()) {
                configurationModel.removePackage(appItemViewState.appData.getPackageName());
            } else {
                configurationModel.removeChildPackage(appItemViewState.appData.getPackageName());
            }
            configurationModel.removePackage(appItemViewState.appData.getPackageName());
            List<LockItemViewState> items = detailConfigurationViewModel.itemsLiveData.getValue();
            if (items != null) {
                // The index counts every row, headers included, so it lines up with the adapter
                // position.
                int position = 0;
                for (LockItemViewState lockItemViewState : items) {
                    int nextPosition = position + 1;
                    // The index is negative only after int overflow, and that throws rather than
                    // reporting a wrong index.
                    if (position >= 0) {
                        LockItemViewState lockItemViewState2 = lockItemViewState;
                        if ((lockItemViewState2 instanceof HeaderViewState) || !(lockItemViewState2 instanceof AppItemViewState)) {
                            position = nextPosition;
                        } else {
                            AppItemViewState appItemViewState2 = (AppItemViewState) lockItemViewState2;
                            if (!TextUtils.equals(appItemViewState2.appData.getPackageName(), appItemViewState.appData.getPackageName())) {
                                position = nextPosition;
                            } else {
                                // Every matching row is cleared, not just the first, and the
                                // listener is called once per match.
                                appItemViewState2.isLocked = false;
                                itemLockListener.onLockChanged(false, position);
                                position = nextPosition;
                            }
                        }
                    } else {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                }
            }
            // Posting the same list again notifies observers after the in-place change; postValue
            // hands the value over to the main thread.
            detailConfigurationViewModel.itemsLiveData.postValue(items);
        }
        return Unit.INSTANCE;
    }
}
