package app.lock.config.click;

import java.util.ArrayList;
import java.util.List;

import app.locker.core.data.AppData;
import app.locker.core.data.database.model.ConfigurationModel;
import app.locker.core.ui.screen.main.common.sort.ItemViewStateListBuilder;
import app.lock.state.AppItemViewState;

import i.l.b.j_2;

/**
 * Filters the list of apps with the query.
 */
public final class AppFilterConsumer implements g.a.u.d_2 {
    public final EditConfigurationViewModel viewModel;
    public final boolean forceReset;

    public AppFilterConsumer(EditConfigurationViewModel viewModel, boolean forceReset) {
        this.viewModel = viewModel;
        this.forceReset = forceReset;
    }

    @Override
    public final void b(Object value) {
        EditConfigurationViewModel viewModel = this.viewModel;
        boolean forceReset = this.forceReset;
        Iterable iterable = (List) value;
        j_2.e(viewModel, "this$0");
        ArrayList<AppItemViewState> list = new ArrayList();
        j_2.d(iterable, "it");
        for (AppData appData : (Iterable<AppData>) iterable) {
            ConfigurationModel configuration = viewModel.configuration;
            // Without a loaded configuration every app is skipped and an empty list is published.
            if (configuration == null) {
                continue;
            }
            // forceReset restores the last saved query before the check, discarding unsaved edits
            // to it.
            if (forceReset) {
                String originalQuery = configuration.originalQuery;
                j_2.e(originalQuery, "<set-?>");
                configuration.searchQuery = originalQuery;
            }
            if (i.q.f_2.a(configuration.searchQuery, appData.getPackageName(), false, 2)) {
                list.add(new AppItemViewState(appData, true, false, 4));
            }
        }
        // The built list is both stored on the view model and posted to itemsLiveData, so both
        // refer to the same list.
        List itemViewStates = viewModel.itemViewStates = new ItemViewStateListBuilder(viewModel.appDataProvider.context).build(list);
        viewModel.itemsLiveData.j(itemViewStates);
    }

}
