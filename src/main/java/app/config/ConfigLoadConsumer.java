/*
 * Builds the lock list for a set of installed apps when an RxJava stream passes accept a List of
 * AppData, making one AppItemViewState per app. An app counts as locked when its package is in the
 * appFilter configuration's package list, or in a lock-enabled configuration among activeConfigs.
 * It counts as available unless PackageFilter excludes or ignores it. The items then go through
 * LockItemListBuilder, replace the repository's items, are posted to itemsState and are passed on
 * through publishLockedItems.
 */
package app.config;

import android.content.Context;
import android.text.TextUtils;

import app.core.locker.config.pkg.PackageFilter;
import app.data.AppData;
import app.database.ConfigurationModel;
import app.core.locker.ui.main.lock.list.helper.LockItemListBuilder;
import app.lock.state.AppItemViewState;
import app.lock.state.LockItemViewState;
import app.lock.state.LockListViewState;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ConfigLoadConsumer implements Consumer {
    public final AppLockRepository presenter;
    public final Context context;
    /**
     * Optional configuration whose package list marks apps locked without its isLockEnabled flag
     * being checked; null means only activeConfigs decide.
     */
    public final ConfigurationModel appFilter;
    public final List activeConfigs;

    public ConfigLoadConsumer(AppLockRepository presenter, Context context, ConfigurationModel appFilter, List activeConfigs) {
        this.presenter = presenter;
        this.context = context;
        this.appFilter = appFilter;
        this.activeConfigs = activeConfigs;
    }

    @Override
    public final void accept(Object it) {
        AppLockRepository presenter = this.presenter;
        Context context = this.context;
        ConfigurationModel appFilter = this.appFilter;
        Iterable activeConfigs = this.activeConfigs;
        Iterable iterable = (List) it;
        ArrayList itemList = new ArrayList();
        Iterator appIterator = iterable.iterator();
        while (appIterator.hasNext()) {
            AppData app = (AppData) appIterator.next();
            boolean isPackageLocked;
            if (appFilter == null) {
                isPackageLocked = false;
            } else {
                isPackageLocked = false;
                // No loop breaks early, so a package listed twice still just leaves the flag true.
                for (String packageName : appFilter.getPackageList()) {
                    if (TextUtils.equals(app.getPackageName(), packageName)) {
                        isPackageLocked = true;
                    }
                }
            }
            // Checked even when the filter already matched; here a match counts only if the
            // configuration's lock is enabled, so a disabled configuration cannot clear a lock the
            // filter set.
            Iterator configIterator = activeConfigs.iterator();
            while (configIterator.hasNext()) {
                ConfigurationModel configuration = (ConfigurationModel) configIterator.next();
                Iterator packageIterator = configuration.getPackageList().iterator();
                while (packageIterator.hasNext()) {
                    String packageName2 = (String) packageIterator.next();
                    if (TextUtils.equals(app.getPackageName(), packageName2) && configuration.isLockEnabled()) {
                        isPackageLocked = true;
                    }
                }
            }
            // Availability does not depend on the lock flag, so an excluded or ignored package can
            // still show as locked.
            boolean isAvailable = !PackageFilter.isExcluded(context, app.getPackageName()) && !PackageFilter.isIgnored(context, app.getPackageName());
            itemList.add(new AppItemViewState(app, isPackageLocked, isAvailable));
        }
        List<LockItemViewState> processedItems = new LockItemListBuilder(context).build(itemList);
        // The builder's output replaces the whole list in place before the state is posted and
        // before publishLockedItems runs.
        presenter.items.clear();
        presenter.items.addAll(processedItems);
        presenter.itemsState.postValue(new LockListViewState(presenter.items, false));
        presenter.publishLockedItems();
    }
}
