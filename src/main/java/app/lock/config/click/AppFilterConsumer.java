/*
 * Turns the app data list loaded for the edit screen into the rows shown for the current
 * configuration. Each app whose package name occurs in the configuration's packages text becomes a
 * row. The rows are built into the final list, stored on the view model and posted to its items
 * LiveData for the screen to observe.
 */
package app.lock.config.click;

import kotlin.text.StringsKt;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import app.data.AppData;
import app.database.ConfigurationModel;
import app.core.locker.ui.main.lock.list.helper.LockItemListBuilder;
import app.lock.state.AppItemViewState;

import kotlin.jvm.internal.Intrinsics;

/**
 * Filters the list of apps with the query.
 */
public final class AppFilterConsumer implements Consumer {
    public final EditConfigurationViewModel viewModel;
    /**
     * When true, packages is rolled back to originalQuery before filtering. originalQuery is the
     * value saveConfiguration last stored, so unsaved edits are dropped.
     */
    public final boolean forceReset;

    public AppFilterConsumer(EditConfigurationViewModel viewModel, boolean forceReset) {
        this.viewModel = viewModel;
        this.forceReset = forceReset;
    }

    @Override
    public final void accept(Object value) {
        EditConfigurationViewModel viewModel = this.viewModel;
        boolean forceReset = this.forceReset;
        Iterable iterable = (List) value;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        ArrayList<AppItemViewState> list = new ArrayList();
        Intrinsics.checkNotNullExpressionValue(iterable, "it");
        for (AppData appData : (Iterable<AppData>) iterable) {
            ConfigurationModel configuration = viewModel.configuration;
            // A missing configuration skips every app, so an empty list is still built and posted.
            if (configuration == null) {
                continue;
            }
            // Repeating the rollback for each app changes nothing after the first pass.
            if (forceReset) {
                String originalQuery = configuration.originalQuery;
                Intrinsics.checkNotNullParameter(originalQuery, "<set-?>");
                configuration.packages = originalQuery;
            }
            // This is a case-sensitive substring test. With packages "a.b,c.d", app "c.d" is kept
            // and "e.f" is not.
            if (StringsKt.contains(configuration.packages, appData.getPackageName(), false)) {
                list.add(new AppItemViewState(appData, true, false, 4));
            }
        }
        List itemViewStates = viewModel.itemViewStates = new LockItemListBuilder(viewModel.appDataProvider.context).build(list);
        viewModel.itemsLiveData.postValue(itemViewStates);
    }

}
